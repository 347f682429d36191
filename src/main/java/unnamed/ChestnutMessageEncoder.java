/*
 * Encoder that RefineDictionary.registerMappers registers for ChestnutMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ChestnutMessageEncoder implements ValueSink {
    public static final ChestnutMessageEncoder INSTANCE = new ChestnutMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ChestnutMessage.class.cast(value);
    }
}
