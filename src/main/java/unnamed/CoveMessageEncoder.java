/*
 * Encoder that RefineDictionary.registerMappers registers for CoveMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CoveMessageEncoder implements ValueSink {
    public static final CoveMessageEncoder INSTANCE = new CoveMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CoveMessage.class.cast(value);
    }
}
