/*
 * Registers a three-level lite schema descriptor for ErrorDetails while the class initializes.
 */
package unnamed;

/** Кодировщик без реализации; при загрузке класса строит описание схемы. */
public final class ErrorDetailsSmallRegistrar implements Acceptor {

   @Override
   public final void accept(Object item, Object context) {
      if (item == null) {
         EncodingContext ctx = (EncodingContext) context;

         throw null;
      }
      throw new ClassCastException();
   }

   public static final ErrorDetailsSmallRegistrar INSTANCE = new ErrorDetailsSmallRegistrar();

   static {
      // The innermost messageDescLite wraps new ConstantFactory(1); fieldDescLite adds numbers 2
      // and 3 around it, outermost last.
      SchemaBuilder.build(
            SchemaBuilder.messageDescLite(ErrorDetails.class,
            SchemaBuilder.fieldDescLite(SchemaBuilder.messageDescLite(ErrorDetails.class,
            SchemaBuilder.fieldDescLite(SchemaBuilder.messageDescLite(ErrorDetails.class, new ConstantFactory(1)),
            2)), 3)));
   }
}
