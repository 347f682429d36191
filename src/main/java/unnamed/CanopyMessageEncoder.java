/*
 * Encoder that RefineDictionary.registerMappers registers for CanopyMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CanopyMessageEncoder implements ValueSink {
    public static final CanopyMessageEncoder INSTANCE = new CanopyMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CanopyMessage.class.cast(value);
    }
}
