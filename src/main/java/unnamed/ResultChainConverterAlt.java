package unnamed;

public final class ResultChainConverterAlt
implements ValueSink {
    public static final ResultChainConverterAlt INSTANCE = new ResultChainConverterAlt();

    static {
        Class<ResultAnnotation> type1 = ResultAnnotation.class;
        Class<ResultAnnotation> type2 = ResultAnnotation.class;
        SchemaBuilder.build(SchemaBuilder.boolField(ResultAnnotation.class, SchemaBuilder.boolTag(SchemaBuilder.boolField(type2, SchemaBuilder.boolTag(SchemaBuilder.boolField(type1, new BoolRule(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        if (object == null) {
            vr context = (vr)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
