/*
 * Exposes one shared instance; loading the class builds a five-link ResultAnnotation chain seeded
 * by BoolRule(1) and registers it with SchemaBuilder once.
 */
package unnamed;

public final class ResultAnnotationRegistrar implements ValueSink {
    public static final ResultAnnotationRegistrar INSTANCE = new ResultAnnotationRegistrar();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj != null) {
            throw new ClassCastException();
        }
        ValueTarget target = (ValueTarget) obj2;
        throw null;
    }

    // Builds the nested type chain and registers it
    static {
        Class<ResultAnnotation> cls = ResultAnnotation.class;
        Class<ResultAnnotation> cls2 = ResultAnnotation.class;
        Class<ResultAnnotation> cls3 = ResultAnnotation.class;
        Class<ResultAnnotation> cls4 = ResultAnnotation.class;
        // Inside out: chain(BoolRule(1)), nest 2, chain, nest 3, chain, nest 4, chain, nest 5,
        // then the outer chain. That gives five chain calls, and every local holds the
        // ResultAnnotation literal.
        SchemaBuilder.register(SchemaBuilder.chainResultAnnotation(ResultAnnotation.class, SchemaBuilder.nestResultAnnotation(SchemaBuilder.chainResultAnnotation(cls4, SchemaBuilder.nestResultAnnotation(SchemaBuilder.chainResultAnnotation(cls3, SchemaBuilder.nestResultAnnotation(SchemaBuilder.chainResultAnnotation(cls2, SchemaBuilder.nestResultAnnotation(SchemaBuilder.chainResultAnnotation(cls, new BoolRule(1)), 2)), 3)), 4)), 5)));
    }
}
