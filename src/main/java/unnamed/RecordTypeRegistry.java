/*
 * Singleton sink whose static initializer registers a ChainedRecordType description with
 * SchemaBuilder when the class is first initialized. The accept method rejects every value it is
 * given.
 */
package unnamed;

public final class RecordTypeRegistry implements ValueSink {
    public static final RecordTypeRegistry INSTANCE = new RecordTypeRegistry();

    static {
        // The inner description, built with ClassMapper(1), is wrapped by nest with 2 and then
        // described again for the same class before registering.
        SchemaBuilder.register(SchemaBuilder.describe(ChainedRecordType.class, SchemaBuilder.nest(SchemaBuilder.describe(ChainedRecordType.class, new ClassMapper(1)), 2)));
    }

    // Accepts nothing: a null value fails after the writer type check, any other value is the wrong type.
    @Override
    public final void accept(Object obj, Object operator) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) operator;
            throw null;
        }
        throw new ClassCastException();
    }
}
