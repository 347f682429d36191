/*
 * Encoder that RefineDictionary.registerMappers registers for HeronMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HeronMessageEncoder implements ValueSink {
    public static final HeronMessageEncoder INSTANCE = new HeronMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HeronMessage.class.cast(value);
    }
}
