/*
 * Exposes one shared instance; loading the class builds a two-link ArgMessage type chain and
 * registers it with SchemaBuilder, once per class load.
 */
package unnamed;

public final class ArgMessageRegistrar implements ValueSink {
    public static final ArgMessageRegistrar INSTANCE = new ArgMessageRegistrar();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj != null) {
            throw new ClassCastException();
        }
        ValueTarget target = (ValueTarget) obj2;
        throw null;
    }

    // Builds the nested type chain and registers it
    static {
        Class<ArgMessage> cls = ArgMessage.class;
        // Reading inside out: ArgMessage is chained to ArgDescriptor(1), nested at level 2, then
        // chained once more with the same class before registration.
        SchemaBuilder.register(SchemaBuilder.chainArgMessage(ArgMessage.class, SchemaBuilder.nestArgMessage(SchemaBuilder.chainArgMessage(cls, new ArgDescriptor(1)), 2)));
    }
}
