/*
 * Singleton ValueSink whose class initialization uses SchemaBuilder to build a nested chain of
 * three ChainedRecordType map fields, tagged 1 to 3 around ClassMapper(1), and discards the
 * result.
 */
package unnamed;

public final class ChainedRecordConverterAlt
implements ValueSink {
    public static final ChainedRecordConverterAlt INSTANCE = new ChainedRecordConverterAlt();

    static {
        Class<ChainedRecordType> type1 = ChainedRecordType.class;
        Class<ChainedRecordType> type2 = ChainedRecordType.class;
        SchemaBuilder.build(SchemaBuilder.mapField(ChainedRecordType.class, SchemaBuilder.mapTag(SchemaBuilder.mapField(type2, SchemaBuilder.mapTag(SchemaBuilder.mapField(type1, new ClassMapper(1)), 2)), 3)));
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
