/*
 * Encoder that RefineDictionary.registerMappers registers for FalconMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FalconMessageEncoder implements ValueSink {
    public static final FalconMessageEncoder INSTANCE = new FalconMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FalconMessage.class.cast(value);
    }
}
