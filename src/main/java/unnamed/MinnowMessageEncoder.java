/*
 * Encoder that RefineDictionary.registerMappers registers for MinnowMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MinnowMessageEncoder implements ValueSink {
    public static final MinnowMessageEncoder INSTANCE = new MinnowMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MinnowMessage.class.cast(value);
    }
}
