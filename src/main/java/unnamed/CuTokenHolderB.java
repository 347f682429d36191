/*
 * Holds a shared ValueSink for ChainedRecordType whose accept always throws, and builds that
 * type's schema once during class loading.
 */
package unnamed;

public final class CuTokenHolderB implements ValueSink {
  public static final CuTokenHolderB INSTANCE = new CuTokenHolderB();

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
    Class<ChainedRecordType> clazz = ChainedRecordType.class;
    // The static initializer nests ClassMapper(1) inside chain levels indexed 2 and then 3, calls
    // build once, and keeps nothing it returns.
    SchemaBuilder.build(SchemaBuilder.chain(ChainedRecordType.class, SchemaBuilder.indexed(SchemaBuilder.chain(clazz, SchemaBuilder.indexed(SchemaBuilder.chain(clazz, new ClassMapper(1)), 2)), 3)));
  }
}
