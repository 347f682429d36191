/*
 * Registers a nested lite schema descriptor for ErrorDetails while the class initializes, after
 * INSTANCE is created.
 */
package unnamed;

/** Кодировщик без реализации; при загрузке класса строит описание схемы. */
public final class ErrorDetailsRegistrar2 implements Acceptor {

   @Override
   public final void accept(Object pack, Object enrollContext) {
      if (pack == null) {
         EncodingContext context = (EncodingContext) enrollContext;

         throw null;
      }
      throw new ClassCastException();
   }

   public static final ErrorDetailsRegistrar2 INSTANCE = new ErrorDetailsRegistrar2();

   static {
      // Descriptors nest inside out: the innermost messageDescLite wraps new ConstantFactory(1),
      // and each fieldDescLite wraps the previous one with the next number from 2 to 7 before the
      // outermost result goes to build.
      SchemaBuilder.build(
            SchemaBuilder.messageDescLite(ErrorDetails.class,
            SchemaBuilder.fieldDescLite(SchemaBuilder.messageDescLite(ErrorDetails.class,
            SchemaBuilder.fieldDescLite(SchemaBuilder.messageDescLite(ErrorDetails.class,
            SchemaBuilder.fieldDescLite(SchemaBuilder.messageDescLite(ErrorDetails.class,
            SchemaBuilder.fieldDescLite(SchemaBuilder.messageDescLite(ErrorDetails.class,
            SchemaBuilder.fieldDescLite(SchemaBuilder.messageDescLite(ErrorDetails.class,
            SchemaBuilder.fieldDescLite(SchemaBuilder.messageDescLite(ErrorDetails.class, new ConstantFactory(1)),
            2)), 3)), 4)), 5)), 6)), 7)));
   }
}
