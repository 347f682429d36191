/*
 * Encoder that RefineDictionary.registerMappers registers for ZenithMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ZenithMessageEncoder implements ValueSink {
    public static final ZenithMessageEncoder INSTANCE = new ZenithMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ZenithMessage.class.cast(value);
    }
}
