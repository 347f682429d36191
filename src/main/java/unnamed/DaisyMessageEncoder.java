/*
 * Encoder that RefineDictionary.registerMappers registers for DaisyMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class DaisyMessageEncoder implements ValueSink {
    public static final DaisyMessageEncoder INSTANCE = new DaisyMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DaisyMessage.class.cast(value);
    }
}
