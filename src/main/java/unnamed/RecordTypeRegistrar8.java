/*
 * Exposes one shared instance; loading the class registers a single ChainedRecordType link around
 * ClassMapper(1).
 */
package unnamed;

public final class RecordTypeRegistrar8 implements ValueSink {
    public static final RecordTypeRegistrar8 INSTANCE = new RecordTypeRegistrar8();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj != null) {
            throw new ClassCastException();
        }
        ValueTarget target = (ValueTarget) obj2;
        throw null;
    }

    // Builds the type chain and registers it
    static {
        // There is no nest call, so the registered value is one chain link.
        SchemaBuilder.register(SchemaBuilder.chainRecordType(ChainedRecordType.class, new ClassMapper(1)));
    }
}
