/*
 * Encoder that RefineDictionary.registerMappers registers for LichenMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LichenMessageEncoder implements ValueSink {
    public static final LichenMessageEncoder INSTANCE = new LichenMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LichenMessage.class.cast(value);
    }
}
