/*
 * Encoder that RefineDictionary.registerMappers registers for SierraMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SierraMessageEncoder implements ValueSink {
    public static final SierraMessageEncoder INSTANCE = new SierraMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SierraMessage.class.cast(value);
    }
}
