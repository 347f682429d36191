/*
 * Singleton ValueSink whose class initializer builds a three-level schema from the inside out:
 * ClassMapper(1) wrapped as a ChainedRecordType, tagged 2, wrapped again, tagged 3, and wrapped
 * once more. accept never returns normally; each path ends in a throw.
 */
package unnamed;

public final class ModelMessageRegistry implements ValueSink {
    public static final ModelMessageRegistry INSTANCE = new ModelMessageRegistry();

    static {
        SchemaBuilder.build(SchemaBuilder.withRecordType(ChainedRecordType.class,
                SchemaBuilder.withRecordTag(SchemaBuilder.withRecordType(ChainedRecordType.class,
                SchemaBuilder.withRecordTag(SchemaBuilder.withRecordType(ChainedRecordType.class, new ClassMapper(1)), 2)), 3)));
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
