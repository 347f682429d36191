/*
 * Encoder that RefineDictionary.registerMappers registers for AcornMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class AcornMessageEncoder implements ValueSink {
    public static final AcornMessageEncoder INSTANCE = new AcornMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AcornMessage.class.cast(value);
    }
}
