/*
 * Encoder that AppComponents.registerFactories registers for FloatPrefs. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class FloatPrefsEncoder implements ValueSink {
    public static final FloatPrefsEncoder INSTANCE = new FloatPrefsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FloatPrefs.class.cast(value);
    }
}
