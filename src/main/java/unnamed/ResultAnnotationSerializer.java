package unnamed;

public final class ResultAnnotationSerializer implements Acceptor {
    public static final ResultAnnotationSerializer INSTANCE = new ResultAnnotationSerializer();

    static {
        Class<ResultAnnotation> cls = ResultAnnotation.class;
        SchemaBuilder.register(SchemaBuilder.withResultType(ResultAnnotation.class, SchemaBuilder.withResultTag(SchemaBuilder.withResultType(cls, SchemaBuilder.withResultTag(SchemaBuilder.withResultType(cls, SchemaBuilder.withResultTag(SchemaBuilder.withResultType(cls, SchemaBuilder.withResultTag(SchemaBuilder.withResultType(cls, new BoolRule(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            vr encoderContext = (vr) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
