/*
 * Singleton ValueSink whose class initializer builds a two-level schema: ClassMapper(1) wrapped as
 * a ChainedRecordType, tagged 2, then wrapped as a ChainedRecordType again. accept never returns
 * normally; each path ends in a throw.
 */
package unnamed;

public final class ModelHeaderRegistry implements ValueSink {
    public static final ModelHeaderRegistry INSTANCE = new ModelHeaderRegistry();

    static {
        SchemaBuilder.build(SchemaBuilder.withRecordType(ChainedRecordType.class,
                SchemaBuilder.withRecordTag(SchemaBuilder.withRecordType(ChainedRecordType.class, new ClassMapper(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            EncodingContext context = (EncodingContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
