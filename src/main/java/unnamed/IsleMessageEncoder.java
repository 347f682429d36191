/*
 * Encoder that RefineDictionary.registerMappers registers for IsleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class IsleMessageEncoder implements ValueSink {
    public static final IsleMessageEncoder INSTANCE = new IsleMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        IsleMessage.class.cast(value);
    }
}
