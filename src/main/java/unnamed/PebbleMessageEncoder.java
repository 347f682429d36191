/*
 * Encoder that RefineDictionary.registerMappers registers for PebbleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class PebbleMessageEncoder implements ValueSink {
    public static final PebbleMessageEncoder INSTANCE = new PebbleMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        PebbleMessage.class.cast(value);
    }
}
