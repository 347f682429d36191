/*
 * Encoder that RefineDictionary.registerMappers registers for BasinMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BasinMessageEncoder implements ValueSink {
    public static final BasinMessageEncoder INSTANCE = new BasinMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BasinMessage.class.cast(value);
    }
}
