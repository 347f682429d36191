/*
 * Singleton value sink whose class initialization registers three nested mapField levels over
 * SchemaEntry, joined by indexMapField with indices 2 and 3 around EntryFactory(1).
 */
package unnamed;

public final class EntrySchemaDepth2 implements ValueSink {

    public static final EntrySchemaDepth2 INSTANCE = new EntrySchemaDepth2();

    static {
        // Nested descriptor chain, built from the innermost level outwards.
        SchemaBuilder.register(SchemaBuilder.mapField(SchemaEntry.class,
                SchemaBuilder.indexMapField(SchemaBuilder.mapField(SchemaEntry.class,
                        SchemaBuilder.indexMapField(SchemaBuilder.mapField(SchemaEntry.class,
                                new EntryFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value throws NullPointerException once context is cast to EncodingContext; any
        // other value throws ClassCastException.
        if (value == null) {
            EncodingContext ctx = (EncodingContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
