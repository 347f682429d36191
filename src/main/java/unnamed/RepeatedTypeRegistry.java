/*
 * Keeps one shared INSTANCE and, when the class is initialised, registers with TypeChains the
 * deepest chain of these registries, made of ResultAnnotation wrappers. accept yields no value for
 * any input.
 */
package unnamed;

public final class RepeatedTypeRegistry implements ValueSink {
    public static final RepeatedTypeRegistry INSTANCE = new RepeatedTypeRegistry();

    static {
        // Built from the inside out: new BoolRule(1) is wrapped with ResultAnnotation.class, then
        // nested and wrapped again at each level from 2 to 7. That gives seven wraps and six
        // nestings, and the outermost is registered.
        TypeChains.register(TypeChains.wrapAnnotation(ResultAnnotation.class,
                TypeChains.nestAnnotation(TypeChains.wrapAnnotation(ResultAnnotation.class,
                TypeChains.nestAnnotation(TypeChains.wrapAnnotation(ResultAnnotation.class,
                TypeChains.nestAnnotation(TypeChains.wrapAnnotation(ResultAnnotation.class,
                TypeChains.nestAnnotation(TypeChains.wrapAnnotation(ResultAnnotation.class,
                TypeChains.nestAnnotation(TypeChains.wrapAnnotation(ResultAnnotation.class,
                TypeChains.nestAnnotation(TypeChains.wrapAnnotation(ResultAnnotation.class,
                new BoolRule(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override // unnamed.ValueSink
    public final void accept(Object value, Object target) {
        // Always throws: NullPointerException for a null value, ClassCastException otherwise.
        if (value == null) {
            vr context = (vr) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
