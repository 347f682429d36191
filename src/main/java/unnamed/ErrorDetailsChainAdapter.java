/*
 * Singleton ValueSink whose only work is at class initialization, where it builds a twelve-level
 * chain of ErrorDetails constant nodes; accept mirrors the other adapters and never returns
 * normally.
 */
package unnamed;

public final class ErrorDetailsChainAdapter implements ValueSink {
    /**
     * Declared before the static block, so INSTANCE already exists when the chain is built.
     */
    public static final ErrorDetailsChainAdapter INSTANCE = new ErrorDetailsChainAdapter();

    static {
        // The outermost constant sits at slot 12 and each inner one at the next lower slot down to
        // 2; the innermost constant holds ConstantFactory(1), giving twelve ErrorDetails nodes in
        // total.
        SchemaBuilder.build(
                SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                        SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                        SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                                SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                                        SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                                                SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                                                        SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                                                                SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                                                                        SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                                                                                SchemaBuilder.constant(ErrorDetails.class, SchemaBuilder.atSlot(
                                                                                                        SchemaBuilder.constant(ErrorDetails.class, new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    // Вход может быть только null; любое другое значение — ClassCastException.
    @Override
    public void accept(Object input, Object receiver) {
        // For null input, receiver is cast to ClassCastHelper, so a receiver of another type fails
        // there with ClassCastException; otherwise throw null raises NullPointerException.
        if (input == null) {
            ClassCastHelper target = (ClassCastHelper) receiver;
            throw null;
        }
        throw new ClassCastException();
    }

    // The registration of the second copy of this class (ErrorDetailsChainAdapter.2.java, merged here).
    static {
        TypeRegistry.register(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class, new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
