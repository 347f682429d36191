/*
 * Encoder that RefineDictionary.registerMappers registers for SandMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SandMessageEncoder implements ValueSink {
    public static final SandMessageEncoder INSTANCE = new SandMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SandMessage.class.cast(value);
    }
}
