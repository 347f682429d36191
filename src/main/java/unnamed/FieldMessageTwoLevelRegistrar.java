/*
 * Registers a four-level nested FieldMessage schema field with SchemaBuilder when the class is
 * initialized; accept never returns normally.
 */
package unnamed;

public final class FieldMessageTwoLevelRegistrar implements Acceptor {
    public static final FieldMessageTwoLevelRegistrar INSTANCE = new FieldMessageTwoLevelRegistrar();

    static {
        // Built inside out: ArgDescriptor(1) sits in the innermost fieldOf, and each enclosing
        // level wraps the previous one under withTag 2, then 3, then 4.
        SchemaBuilder.register(
                SchemaBuilder.fieldOf(FieldMessage.class, SchemaBuilder.withTag(SchemaBuilder.fieldOf(FieldMessage.class, SchemaBuilder.withTag(SchemaBuilder.fieldOf(FieldMessage.class, SchemaBuilder.withTag(SchemaBuilder.fieldOf(FieldMessage.class, new ArgDescriptor(1)), 2)), 3)), 4))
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
