/*
 * Singleton sink whose static initializer registers a MessageRecord message description with
 * SchemaBuilder. Its accept method rejects every value.
 */
package unnamed;

public final class MessageTypeRegistrar implements ValueSink {
    public static final MessageTypeRegistrar INSTANCE = new MessageTypeRegistrar();

    static {
        // Registration happens once, when the class is initialized, using an ArgDescriptor built
        // with 1.
        SchemaBuilder.register(SchemaBuilder.describeMessage(MessageRecord.class, new ArgDescriptor(1)));
    }

    // Accepts nothing: a null value fails after the writer type check, any other value is the wrong type.
    @Override
    public final void accept(Object obj, Object operator) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) operator;
            throw null;
        }
        throw new ClassCastException();
    }
}
