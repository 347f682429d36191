/*
 * Encoder that AppComponents.registerFactories registers for ProfileSettings. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProfileSettingsEncoder implements ValueSink {
    public static final ProfileSettingsEncoder INSTANCE = new ProfileSettingsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ProfileSettings.class.cast(value);
    }
}
