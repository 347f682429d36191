/*
 * Registers schema descriptors for ChainedRecordType while the class initializes; INSTANCE is
 * created first, then the two static blocks run in textual order.
 */
package unnamed;

/** Кодировщик без реализации; при загрузке класса строит описание схемы. */
public final class ChainedRecordRegistrar implements Acceptor {

   @Override
   public final void accept(Object model, Object encoderContext) {
      if (model == null) {
         EncodingContext context = (EncodingContext) encoderContext;

         throw null;
      }
      throw new ClassCastException();
   }

   public static final ChainedRecordRegistrar INSTANCE = new ChainedRecordRegistrar();

   static {
      // The descriptor is built inside out: the innermost messageDesc wraps new ClassMapper(1),
      // each fieldDesc wraps the one before it with the next number from 2 to 6, and the outermost
      // messageDesc goes to build.
      SchemaBuilder.build(
            SchemaBuilder.messageDesc(ChainedRecordType.class,
            SchemaBuilder.fieldDesc(SchemaBuilder.messageDesc(ChainedRecordType.class,
            SchemaBuilder.fieldDesc(SchemaBuilder.messageDesc(ChainedRecordType.class,
            SchemaBuilder.fieldDesc(SchemaBuilder.messageDesc(ChainedRecordType.class,
            SchemaBuilder.fieldDesc(SchemaBuilder.messageDesc(ChainedRecordType.class,
            SchemaBuilder.fieldDesc(SchemaBuilder.messageDesc(ChainedRecordType.class, new ClassMapper(1)),
            2)), 3)), 4)), 5)), 6)));
   }

   // The registration of the second copy of this class (ChainedRecordRegistrar.2.java, merged here).
   static {
      // Runs after the nested registration above and registers a flat withType descriptor for the
      // same type.
      SchemaBuilder.build(SchemaBuilder.withType(ChainedRecordType.class, new ClassMapper(1)));
   }
}
