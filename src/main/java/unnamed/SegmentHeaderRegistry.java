/*
 * Singleton ValueSink whose class initializer builds a two-level schema: BoolRule(1) wrapped as a
 * ResultAnnotation type, tagged 2, then wrapped as a ResultAnnotation type again. accept never
 * returns normally; each path ends in a throw.
 */
package unnamed;

public final class SegmentHeaderRegistry implements ValueSink {
    public static final SegmentHeaderRegistry INSTANCE = new SegmentHeaderRegistry();

    static {
        SchemaBuilder.build(SchemaBuilder.withResultType(ResultAnnotation.class,
                SchemaBuilder.withResultTag(SchemaBuilder.withResultType(ResultAnnotation.class, new BoolRule(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            EncodingContext context = (EncodingContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
