/*
 * Encoder that RefineDictionary.registerMappers registers for GarnetMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GarnetMessageEncoder implements ValueSink {
    public static final GarnetMessageEncoder INSTANCE = new GarnetMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GarnetMessage.class.cast(value);
    }
}
