/*
 * Exposes one shared instance; loading the class registers a single ResultAnnotation link around
 * BoolRule(1).
 */
package unnamed;

public final class ResultAnnotationRegistrar3 implements ValueSink {
    public static final ResultAnnotationRegistrar3 INSTANCE = new ResultAnnotationRegistrar3();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj != null) {
            throw new ClassCastException();
        }
        ValueTarget target = (ValueTarget) obj2;
        throw null;
    }

    // Builds the type chain and registers it
    static {
        // There is no nest call, so exactly one chain link is registered.
        SchemaBuilder.register(SchemaBuilder.chainResultAnnotation(ResultAnnotation.class, new BoolRule(1)));
    }
}
