package unnamed;

public final class ResultAnnotationSerializer implements ValueSink {
    public static final ResultAnnotationSerializer INSTANCE = new ResultAnnotationSerializer();

    static {
        SchemaBuilder.build(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.withTag(SchemaBuilder.annotate(ResultAnnotation.class, new BoolRule(1)), 2)));
    }

    @Override // unnamed.ValueSink
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
