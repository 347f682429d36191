/*
 * Provides a shared ValueSink for ChainedRecordType whose accept never returns normally, and
 * builds that type's schema once when the class is loaded.
 */
package unnamed;

public final class CuTokenHolder implements ValueSink {
  public static final CuTokenHolder INSTANCE = new CuTokenHolder();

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
    // Builds a three-level chain on class load, with ClassMapper(1) innermost, wrapped at index 2
    // and then at index 3; the built result is not kept.
    SchemaBuilder.build(SchemaBuilder.chain(ChainedRecordType.class, SchemaBuilder.indexed(SchemaBuilder.chain(clazz, SchemaBuilder.indexed(SchemaBuilder.chain(clazz, new ClassMapper(1)), 2)), 3)));
  }
}
