/*
 * Stateless singleton Acceptor whose accept never completes normally. Its static initializer
 * builds a schema for ResultAnnotation, nesting tags 2, 3 and 4 around a BoolRule(1).
 */
package unnamed;

public final class ThrowingAcceptor implements Acceptor {
   public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

   static {
      Class<ResultAnnotation> first = ResultAnnotation.class;
      Class<ResultAnnotation> second = ResultAnnotation.class;
      Class<ResultAnnotation> third = ResultAnnotation.class;
      // The built schema is not stored anywhere; its return value is discarded.
      SchemaBuilder.build(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.withTag(SchemaBuilder.annotate(third, SchemaBuilder.withTag(SchemaBuilder.annotate(second, SchemaBuilder.withTag(SchemaBuilder.annotate(first, new BoolRule(1)), 2)), 3)), 4)));
   }

   // Always fails: a null value throws NullPointerException, anything else ClassCastException.
   @Override
   public final void accept(Object value, Object context) {
      if (value == null) {
         EncodingContext encodingContext = (EncodingContext) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
