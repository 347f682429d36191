/*
 * Encoder that RefineDictionary.registerMappers registers for ChalkMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ChalkMessageEncoder implements ValueSink {
    public static final ChalkMessageEncoder INSTANCE = new ChalkMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ChalkMessage.class.cast(value);
    }
}
