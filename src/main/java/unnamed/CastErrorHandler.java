/*
 * Provides an ur entry whose a method always throws: NullPointerException through throw null for a
 * null value, ClassCastException otherwise.
 */
package unnamed;

public final class CastErrorHandler implements ur {
    public static final CastErrorHandler INSTANCE = new CastErrorHandler();

    static {
        // Wraps a ClassMapper in four nested levels, tagged 2 to 4 on the way out, and seals it;
        // the result is not stored.
        SchemaBuilder.seal(SchemaBuilder.wrap(ChainedRecordType.class, SchemaBuilder.tag(SchemaBuilder.wrap(ChainedRecordType.class, SchemaBuilder.tag(SchemaBuilder.wrap(ChainedRecordType.class, SchemaBuilder.tag(SchemaBuilder.wrap(ChainedRecordType.class, new ClassMapper(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object encoderContext) {
        if (obj == null) {
            vr context = (vr) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
