/*
 * Encoder that RefineDictionary.registerMappers registers for GorgeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GorgeMessageEncoder implements ValueSink {
    public static final GorgeMessageEncoder INSTANCE = new GorgeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GorgeMessage.class.cast(value);
    }
}
