package unnamed;

public final class TypeRegistry implements ValueSink {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        TypeChains.register(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                TypeChains.nestErrorDetails(TypeChains.wrapErrorDetails(ErrorDetails.class,
                new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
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
