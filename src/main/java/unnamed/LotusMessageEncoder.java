/*
 * Encoder that RefineDictionary.registerMappers registers for LotusMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LotusMessageEncoder implements ValueSink {
    public static final LotusMessageEncoder INSTANCE = new LotusMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LotusMessage.class.cast(value);
    }
}
