/*
 * Encoder that RefineDictionary.registerMappers registers for BrierMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BrierMessageEncoder implements ValueSink {
    public static final BrierMessageEncoder INSTANCE = new BrierMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BrierMessage.class.cast(value);
    }
}
