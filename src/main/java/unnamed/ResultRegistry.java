/*
 * Singleton ValueSink whose class initializer builds a two-level schema: TagDescriptor(1) wrapped
 * as a TaggedRecordType field, tagged 2, then wrapped as a TaggedRecordType field again. accept
 * never returns normally; each path ends in a throw.
 */
package unnamed;

public final class ResultRegistry implements ValueSink {
    public static final ResultRegistry INSTANCE = new ResultRegistry();

    static {
        SchemaBuilder.build(SchemaBuilder.withFieldType(TaggedRecordType.class,
                SchemaBuilder.withFieldTag(SchemaBuilder.withFieldType(TaggedRecordType.class, new TagDescriptor(1)), 2)));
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
