/*
 * Encoder that RefineDictionary.registerMappers registers for CabinMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CabinMessageEncoder implements ValueSink {
    public static final CabinMessageEncoder INSTANCE = new CabinMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CabinMessage.class.cast(value);
    }
}
