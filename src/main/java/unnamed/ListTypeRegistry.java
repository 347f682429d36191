/*
 * Keeps one shared INSTANCE and, when the class is initialised, registers with TypeChains one
 * chain of nested ErrorDetails wrappers. accept yields no value for any input.
 */
package unnamed;

public final class ListTypeRegistry implements ValueSink {
    public static final ListTypeRegistry INSTANCE = new ListTypeRegistry();

    static {
        // Built from the inside out: new ConstantFactory(1) is wrapped with ErrorDetails.class,
        // nested at level 2, wrapped, nested at level 3, then wrapped a final time.
        TypeChains.register(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                new ConstantFactory(1)), 2)), 3)));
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
