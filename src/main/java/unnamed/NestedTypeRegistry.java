/*
 * Keeps one shared INSTANCE and, when the class is initialised, registers with TypeChains one deep
 * chain of ChainedRecordType wrappers. accept yields no value for any input.
 */
package unnamed;

public final class NestedTypeRegistry implements ValueSink {
    public static final NestedTypeRegistry INSTANCE = new NestedTypeRegistry();

    static {
        // Evaluated from the inside out: new ClassMapper(1) is wrapped with
        // ChainedRecordType.class, then nested and wrapped again at levels 2 to 5. Only the
        // outermost wrap reaches register.
        TypeChains.register(TypeChains.wrapRecordType(ChainedRecordType.class,
                TypeChains.nestRecordType(TypeChains.wrapRecordType(ChainedRecordType.class,
                TypeChains.nestRecordType(TypeChains.wrapRecordType(ChainedRecordType.class,
                TypeChains.nestRecordType(TypeChains.wrapRecordType(ChainedRecordType.class,
                TypeChains.nestRecordType(TypeChains.wrapRecordType(ChainedRecordType.class,
                new ClassMapper(1)), 2)), 3)), 4)), 5)));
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
