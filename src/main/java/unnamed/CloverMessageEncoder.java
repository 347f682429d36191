/*
 * Encoder that RefineDictionary.registerMappers registers for CloverMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CloverMessageEncoder implements ValueSink {
    public static final CloverMessageEncoder INSTANCE = new CloverMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CloverMessage.class.cast(value);
    }
}
