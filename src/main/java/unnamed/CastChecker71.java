/*
 * Sink whose class initialization builds a schema from three nested TagDetails factories, indices
 * 2 and 3 over a TagFactory(1); check always throws.
 */
package unnamed;

public final class CastChecker71 implements ValueSink {

    /**
     * Referencing INSTANCE initializes the class and so runs the schema build once.
     */
    public static final CastChecker71 INSTANCE = new CastChecker71();

    static {
        SchemaBuilder.build(SchemaBuilder.tagFactory(TagDetails.class, SchemaBuilder.tagIndexAt(SchemaBuilder.tagFactory(TagDetails.class, SchemaBuilder.tagIndexAt(SchemaBuilder.tagFactory(TagDetails.class, new TagFactory(1)), 2)), 3)));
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
