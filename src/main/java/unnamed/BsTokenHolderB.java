/*
 * Holds a shared ValueSink for ResultAnnotation whose accept always throws, and builds that type's
 * schema once during class loading.
 */
package unnamed;

public final class BsTokenHolderB implements ValueSink {
  public static final BsTokenHolderB INSTANCE = new BsTokenHolderB();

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
    // Seven chainOf levels are nested, with BoolRule(1) at the center and withIndex values 2
    // through 7 added outward; build is called once per class load and its return value is
    // dropped.
    SchemaBuilder.build(SchemaBuilder.chainOf(ResultAnnotation.class, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, SchemaBuilder.withIndex(SchemaBuilder.chainOf(clazz, new BoolRule(1)), 2)), 3)), 4)), 5)), 6)), 7)));
  }
}
