/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage12. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SettingsValidatorB implements ValueSink {
    public static final SettingsValidatorB INSTANCE = new SettingsValidatorB();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage12.class.cast(value);
    }
}
