/*
 * Encoder that RefineDictionary.registerMappers registers for HarborMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HarborMessageEncoder implements ValueSink {
    public static final HarborMessageEncoder INSTANCE = new HarborMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HarborMessage.class.cast(value);
    }
}
