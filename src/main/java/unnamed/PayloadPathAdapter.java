/*
 * Singleton ValueSink whose class initialization builds a five-level PayloadMessage schema; accept
 * never returns normally.
 */
package unnamed;

public final class PayloadPathAdapter implements ValueSink {
    public static final PayloadPathAdapter INSTANCE = new PayloadPathAdapter();

    static {
        // Runs once, right after INSTANCE is created: payloadField nodes at indexes 5, 4, 3 and 2,
        // outermost first, wrap ArgDescriptor(1).
        SchemaBuilder.build(
                SchemaBuilder.payloadField(PayloadMessage.class, SchemaBuilder.atIndex(
                        SchemaBuilder.payloadField(PayloadMessage.class, SchemaBuilder.atIndex(
                                SchemaBuilder.payloadField(PayloadMessage.class, SchemaBuilder.atIndex(
                                        SchemaBuilder.payloadField(PayloadMessage.class, SchemaBuilder.atIndex(
                                                SchemaBuilder.payloadField(PayloadMessage.class, new ArgDescriptor(1)), 2)), 3)), 4)), 5)));
    }

    // Вход может быть только null; любое другое значение — ClassCastException.
    @Override
    public void accept(Object input, Object receiver) {
        // A null input casts receiver to ClassCastHelper and then throw null raises
        // NullPointerException.
        if (input == null) {
            ClassCastHelper target = (ClassCastHelper) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
