package unnamed;

public final class ResultAnnotationAdapter implements ValueSink {
    public static final ResultAnnotationAdapter INSTANCE = new ResultAnnotationAdapter();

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
