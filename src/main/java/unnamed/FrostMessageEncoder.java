/*
 * Encoder that RefineDictionary.registerMappers registers for FrostMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FrostMessageEncoder implements ValueSink {
    public static final FrostMessageEncoder INSTANCE = new FrostMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FrostMessage.class.cast(value);
    }
}
