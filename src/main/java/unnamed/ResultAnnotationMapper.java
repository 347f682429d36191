/*
 * Singleton sink whose class load registers a ResultAnnotation description nested three deep, with
 * BoolRule(3) at the core, tagged 4 and then 5.
 */
package unnamed;

public final class ResultAnnotationMapper implements ValueSink {
    public static final ResultAnnotationMapper INSTANCE = new ResultAnnotationMapper();

    static {
        SchemaBuilder.build(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.withTag(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.withTag(SchemaBuilder.annotate(ResultAnnotation.class, new BoolRule(3)), 4)), 5)));
    }

    @Override // unnamed.ValueSink
    public final void encode(Object obj, Object obj2) {
        // Null input throws NullPointerException; anything else throws ClassCastException.
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
