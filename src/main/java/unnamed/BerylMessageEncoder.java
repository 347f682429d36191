/*
 * Encoder that RefineDictionary.registerMappers registers for BerylMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BerylMessageEncoder implements ValueSink {
    public static final BerylMessageEncoder INSTANCE = new BerylMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BerylMessage.class.cast(value);
    }
}
