/*
 * Registers a four-level nested ErrorDetails schema entry with SchemaBuilder when the class is
 * initialized, for example on first reading INSTANCE; accept never returns normally.
 */
package unnamed;

public final class ErrorDetailsDeepRegistrar implements Acceptor {
    public static final ErrorDetailsDeepRegistrar INSTANCE = new ErrorDetailsDeepRegistrar();

    static {
        // Built inside out: ConstantFactory(1) is the innermost entry, and each enclosing entryOf
        // wraps the previous entry tagged by withIndex with 2, then 3, then 4.
        SchemaBuilder.register(
                SchemaBuilder.entryOf(ErrorDetails.class, SchemaBuilder.withIndex(SchemaBuilder.entryOf(ErrorDetails.class, SchemaBuilder.withIndex(SchemaBuilder.entryOf(ErrorDetails.class, SchemaBuilder.withIndex(SchemaBuilder.entryOf(ErrorDetails.class, new ConstantFactory(1)), 2)), 3)), 4))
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
