/*
 * Encoder that RefineDictionary.registerMappers registers for OtterMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class OtterMessageEncoder implements ValueSink {
    public static final OtterMessageEncoder INSTANCE = new OtterMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OtterMessage.class.cast(value);
    }
}
