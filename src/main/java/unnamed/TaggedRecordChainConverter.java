/*
 * Singleton ValueSink whose class initialization uses SchemaBuilder to build a nested chain of
 * three TaggedRecord fields, tagged 1 to 3, and discards the result.
 */
package unnamed;

public final class TaggedRecordChainConverter
implements ValueSink {
    public static final TaggedRecordChainConverter INSTANCE = new TaggedRecordChainConverter();

    static {
        Class<TaggedRecord> type1 = TaggedRecord.class;
        Class<TaggedRecord> type2 = TaggedRecord.class;
        SchemaBuilder.build(SchemaBuilder.field(TaggedRecord.class, SchemaBuilder.tag(SchemaBuilder.field(type2, SchemaBuilder.tag(SchemaBuilder.field(type1, new TagDescriptor(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // accept always throws: NullPointerException for null input, ClassCastException otherwise.
        if (object == null) {
            vr context = (vr)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
