/*
 * Sink whose class initialization builds a schema from three nested ErrorDetails factories,
 * indices 2 and 3 over a ConstantFactory(1); check always throws.
 */
package unnamed;

public final class CastChecker61 implements ValueSink {

    /**
     * Referencing INSTANCE initializes the class and so runs the schema build once.
     */
    public static final CastChecker61 INSTANCE = new CastChecker61();

    static {
        SchemaBuilder.build(SchemaBuilder.factory(ErrorDetails.class, SchemaBuilder.indexAt(SchemaBuilder.factory(ErrorDetails.class, SchemaBuilder.indexAt(SchemaBuilder.factory(ErrorDetails.class, new ConstantFactory(1)), 2)), 3)));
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
