/*
 * Singleton ValueSink whose class initialization uses SchemaBuilder to build a nested chain of
 * five TaggedRecord fields, tagged 1 through 5 around an innermost TagDescriptor(1), and discards
 * the result.
 */
package unnamed;

public final class TaggedRecordLongChainConverter
implements ValueSink {
    public static final TaggedRecordLongChainConverter INSTANCE = new TaggedRecordLongChainConverter();

    static {
        Class<TaggedRecord> type1 = TaggedRecord.class;
        Class<TaggedRecord> type2 = TaggedRecord.class;
        Class<TaggedRecord> type3 = TaggedRecord.class;
        Class<TaggedRecord> type4 = TaggedRecord.class;
        SchemaBuilder.build(SchemaBuilder.field(TaggedRecord.class, SchemaBuilder.tag(SchemaBuilder.field(type4, SchemaBuilder.tag(SchemaBuilder.field(type3, SchemaBuilder.tag(SchemaBuilder.field(type2, SchemaBuilder.tag(SchemaBuilder.field(type1, new TagDescriptor(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // accept never returns normally: null input casts the second argument to vr and then
        // throws NullPointerException, and any other input throws ClassCastException.
        if (object == null) {
            vr context = (vr)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
