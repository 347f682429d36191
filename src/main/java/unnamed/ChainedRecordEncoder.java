/*
 * Supplies one shared Acceptor instance and, when the class first loads, registers a
 * ChainedRecordType field mapping built from ClassMapper(1) and wrapped with id 2.
 */
package unnamed;

public final class ChainedRecordEncoder implements Acceptor {
    public static final ChainedRecordEncoder INSTANCE = new ChainedRecordEncoder();

    static {
        SchemaBuilder.register(SchemaBuilder.field(ChainedRecordType.class, SchemaBuilder.withId(SchemaBuilder.field(ChainedRecordType.class, new ClassMapper(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
