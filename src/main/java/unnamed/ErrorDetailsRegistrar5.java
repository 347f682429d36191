/*
 * Registers a two-level ErrorDetails schema entry with SchemaBuilder when the class is
 * initialized; accept never returns normally.
 */
package unnamed;

public final class ErrorDetailsRegistrar5 implements Acceptor {
    public static final ErrorDetailsRegistrar5 INSTANCE = new ErrorDetailsRegistrar5();

    static {
        // The inner entry wraps ConstantFactory(1), and the outer one wraps it tagged by withIndex
        // 2.
        SchemaBuilder.register(
                SchemaBuilder.entryOf(ErrorDetails.class, SchemaBuilder.withIndex(SchemaBuilder.entryOf(ErrorDetails.class, new ConstantFactory(1)), 2))
        );
    }

    @Override
    public final void accept(Object parcelableObj, Object writerObj) {
        if (parcelableObj == null) {
            ClassCastHelper writer = (ClassCastHelper) writerObj;
            throw null;
        }
        throw new ClassCastException();
    }
}
