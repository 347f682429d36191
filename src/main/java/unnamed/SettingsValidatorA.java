/*
 * Encoder that RefineDictionary.registerMappers registers for CanyonMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SettingsValidatorA implements ValueSink {
    public static final SettingsValidatorA INSTANCE = new SettingsValidatorA();

    @Override
    public final void accept(Object value, Object context) {
        CanyonMessage.class.cast(value);
    }
}
