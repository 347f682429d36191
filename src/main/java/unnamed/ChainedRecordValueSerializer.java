/*
 * Singleton Acceptor that registers, on class load, a ChainedRecordType schema of ClassMapper(1)
 * tagged 2 and then 3. accept always throws: a NullPointerException for null input and a
 * ClassCastException for anything else.
 */
package unnamed;

public final class ChainedRecordValueSerializer implements Acceptor {
    public static final ChainedRecordValueSerializer INSTANCE = new ChainedRecordValueSerializer();

    static {
        Class<ChainedRecordType> cls = ChainedRecordType.class;
        SchemaBuilder.register(SchemaBuilder.withType(ChainedRecordType.class, SchemaBuilder.withTag(SchemaBuilder.withType(cls, SchemaBuilder.withTag(SchemaBuilder.withType(cls, new ClassMapper(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            vr encoderContext = (vr) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
