/*
 * Singleton sink whose static initializer registers a MessageRecord message description, built
 * with ArgDescriptor(1), with SchemaBuilder. Its accept method rejects every value.
 */
package unnamed;

public final class MessageNullCheckRegistrar implements ValueSink {
    public static final MessageNullCheckRegistrar INSTANCE = new MessageNullCheckRegistrar();

    static {
        // This is the same describeMessage call MessageTypeRegistrar makes, so each class
        // registers its own equal description when initialized.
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
