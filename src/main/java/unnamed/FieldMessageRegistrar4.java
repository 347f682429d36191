/*
 * Registers a six-level nested FieldMessage schema field with SchemaBuilder when the class is
 * initialized; accept never returns normally.
 */
package unnamed;

public final class FieldMessageRegistrar4 implements Acceptor {
    public static final FieldMessageRegistrar4 INSTANCE = new FieldMessageRegistrar4();

    static {
        // Built inside out: the innermost fieldOf holds ArgDescriptor(1), and each of the five
        // enclosing fieldOf calls wraps the previous field under withTag 2 through 6, so the
        // outermost level carries tag 6.
        SchemaBuilder.register(
                SchemaBuilder.fieldOf(FieldMessage.class, SchemaBuilder.withTag(SchemaBuilder.fieldOf(FieldMessage.class, SchemaBuilder.withTag(SchemaBuilder.fieldOf(FieldMessage.class, SchemaBuilder.withTag(SchemaBuilder.fieldOf(FieldMessage.class, SchemaBuilder.withTag(SchemaBuilder.fieldOf(FieldMessage.class, SchemaBuilder.withTag(SchemaBuilder.fieldOf(FieldMessage.class, new ArgDescriptor(1)), 2)), 3)), 4)), 5)), 6))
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
