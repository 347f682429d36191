/*
 * Encoder that RefineDictionary.registerMappers registers for VelvetMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class VelvetMessageEncoder implements ValueSink {
    public static final VelvetMessageEncoder INSTANCE = new VelvetMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        VelvetMessage.class.cast(value);
    }
}
