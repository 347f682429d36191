/*
 * Encoder that RefineDictionary.registerMappers registers for CascadeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CascadeMessageEncoder implements ValueSink {
    public static final CascadeMessageEncoder INSTANCE = new CascadeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CascadeMessage.class.cast(value);
    }
}
