/*
 * Exposes one shared instance; loading the class builds a five-link ChainedRecordType chain seeded
 * by ClassMapper(1) and registers it with SchemaBuilder once.
 */
package unnamed;

public final class RecordTypeListRegistrar implements ValueSink {
    public static final RecordTypeListRegistrar INSTANCE = new RecordTypeListRegistrar();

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
        Class<ChainedRecordType> cls3 = ChainedRecordType.class;
        Class<ChainedRecordType> cls4 = ChainedRecordType.class;
        // Inside out: chain(ClassMapper(1)), nest 2, chain, nest 3, chain, nest 4, chain, nest 5,
        // then the outer chain. That gives five chain calls, and all four locals hold the same
        // class literal.
        SchemaBuilder.register(SchemaBuilder.chainRecordType(ChainedRecordType.class, SchemaBuilder.nestRecordType(SchemaBuilder.chainRecordType(cls4, SchemaBuilder.nestRecordType(SchemaBuilder.chainRecordType(cls3, SchemaBuilder.nestRecordType(SchemaBuilder.chainRecordType(cls2, SchemaBuilder.nestRecordType(SchemaBuilder.chainRecordType(cls, new ClassMapper(1)), 2)), 3)), 4)), 5)));
    }
}
