/*
 * Singleton ValueSink that builds a two-level PayloadMessage schema when its class loads.
 */
package unnamed;

public final class PayloadSingleAdapter implements ValueSink {
    public static final PayloadSingleAdapter INSTANCE = new PayloadSingleAdapter();

    static {
        // Runs once after INSTANCE exists: one payloadField at index 2 wraps another holding
        // ArgDescriptor(1).
        SchemaBuilder.build(
                SchemaBuilder.payloadField(PayloadMessage.class, SchemaBuilder.atIndex(
                        SchemaBuilder.payloadField(PayloadMessage.class, new ArgDescriptor(1)), 2)));
    }

    // Вход может быть только null; любое другое значение — ClassCastException.
    @Override
    public void accept(Object input, Object receiver) {
        // Null input ends in NullPointerException from throw null.
        if (input == null) {
            ClassCastHelper target = (ClassCastHelper) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
