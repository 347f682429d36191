/*
 * Provides a shared ValueSink for ResultAnnotation whose accept never returns normally, and builds
 * that type's schema once when the class is loaded.
 */
package unnamed;

public final class BsTokenHolder implements ValueSink {
  public static final BsTokenHolder INSTANCE = new BsTokenHolder();

  @Override
  public final void accept(Object paramObject1, Object paramObject2) {
    // Never encodes anything: a null value fails with NullPointerException, any other value with ClassCastException.
    if (paramObject1 == null) {
      ObjectEncoderContext context = (ObjectEncoderContext)paramObject2;
      throw null;
    } 
    throw new ClassCastException();
  }
  
  static {
    Class<ResultAnnotation> clazz = ResultAnnotation.class;
    // Nests seven levels, with BoolRule(1) innermost and each outer chainOf wrapped by withIndex 2
    // through 7 in turn; build runs once per class load and its result is discarded.
    SchemaBuilder.build(SchemaBuilder.chainOf(ResultAnnotation.class, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, new BoolRule(1)), 2)), 3)), 4)), 5)), 6)), 7)));
  }
}
