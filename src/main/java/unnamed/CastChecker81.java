/*
 * Sink whose class initialization builds a deep schema of TagDetails factories; check always
 * throws.
 */
package unnamed;

public final class CastChecker81 implements ValueSink {

    /**
     * Referencing INSTANCE initializes the class and so runs the schema build once.
     */
    public static final CastChecker81 INSTANCE = new CastChecker81();

    static {
        // Each tagIndexAt wraps the factory built so far with the next index, from 2 innermost to
        // 7 outermost, giving seven TagDetails levels over TagFactory(1).
        SchemaBuilder.build(SchemaBuilder.tagFactory(TagDetails.class, SchemaBuilder.tagIndexAt(SchemaBuilder.tagFactory(TagDetails.class, SchemaBuilder.tagIndexAt(SchemaBuilder.tagFactory(TagDetails.class, SchemaBuilder.tagIndexAt(SchemaBuilder.tagFactory(TagDetails.class, SchemaBuilder.tagIndexAt(SchemaBuilder.tagFactory(TagDetails.class, SchemaBuilder.tagIndexAt(SchemaBuilder.tagFactory(TagDetails.class, SchemaBuilder.tagIndexAt(SchemaBuilder.tagFactory(TagDetails.class, new TagFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    // No value of the handled type can reach this point, so anything non-null fails the cast.
    @Override
    public final void check(Object value, Object context) {
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
