/*
 * Encoder that RefineDictionary.registerMappers registers for NettleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class NettleMessageEncoder implements ValueSink {
    public static final NettleMessageEncoder INSTANCE = new NettleMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        NettleMessage.class.cast(value);
    }
}
