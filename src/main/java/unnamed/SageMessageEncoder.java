/*
 * Encoder that RefineDictionary.registerMappers registers for SageMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SageMessageEncoder implements ValueSink {
    public static final SageMessageEncoder INSTANCE = new SageMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SageMessage.class.cast(value);
    }
}
