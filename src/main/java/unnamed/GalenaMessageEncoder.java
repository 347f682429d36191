/*
 * Encoder that RefineDictionary.registerMappers registers for GalenaMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GalenaMessageEncoder implements ValueSink {
    public static final GalenaMessageEncoder INSTANCE = new GalenaMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GalenaMessage.class.cast(value);
    }
}
