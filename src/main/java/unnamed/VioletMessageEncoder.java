/*
 * Encoder that RefineDictionary.registerMappers registers for VioletMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class VioletMessageEncoder implements ValueSink {
    public static final VioletMessageEncoder INSTANCE = new VioletMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        VioletMessage.class.cast(value);
    }
}
