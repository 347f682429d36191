/*
 * Encoder that RefineDictionary.registerMappers registers for NovaMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class NovaMessageEncoder implements ValueSink {
    public static final NovaMessageEncoder INSTANCE = new NovaMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        NovaMessage.class.cast(value);
    }
}
