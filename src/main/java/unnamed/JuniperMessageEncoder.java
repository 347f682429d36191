/*
 * Encoder that RefineDictionary.registerMappers registers for JuniperMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class JuniperMessageEncoder implements ValueSink {
    public static final JuniperMessageEncoder INSTANCE = new JuniperMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        JuniperMessage.class.cast(value);
    }
}
