/*
 * Encoder that RefineDictionary.registerMappers registers for BayMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BayMessageEncoder implements ValueSink {
    public static final BayMessageEncoder INSTANCE = new BayMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BayMessage.class.cast(value);
    }
}
