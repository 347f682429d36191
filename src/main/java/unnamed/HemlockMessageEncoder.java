/*
 * Encoder that RefineDictionary.registerMappers registers for HemlockMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HemlockMessageEncoder implements ValueSink {
    public static final HemlockMessageEncoder INSTANCE = new HemlockMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HemlockMessage.class.cast(value);
    }
}
