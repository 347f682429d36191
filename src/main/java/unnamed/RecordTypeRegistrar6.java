/*
 * Exposes one shared instance; loading the class builds a three-link ChainedRecordType chain
 * seeded by ClassMapper(1) and registers it once.
 */
package unnamed;

public final class RecordTypeRegistrar6 implements ValueSink {
    public static final RecordTypeRegistrar6 INSTANCE = new RecordTypeRegistrar6();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj != null) {
            throw new ClassCastException();
        }
        ValueTarget target = (ValueTarget) obj2;
        throw null;
    }

    // Builds the nested type chain and registers it
    static {
        Class<ChainedRecordType> cls = ChainedRecordType.class;
        Class<ChainedRecordType> cls2 = ChainedRecordType.class;
        // Inside out: chain(ClassMapper(1)), nest 2, chain, nest 3, then the outer chain, all on
        // the same class.
        SchemaBuilder.register(SchemaBuilder.chainRecordType(ChainedRecordType.class, SchemaBuilder.nestRecordType(SchemaBuilder.chainRecordType(cls2, SchemaBuilder.nestRecordType(SchemaBuilder.chainRecordType(cls, new ClassMapper(1)), 2)), 3)));
    }
}
