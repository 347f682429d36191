/*
 * Encoder that RefineDictionary.registerMappers registers for BeechMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BeechMessageEncoder implements ValueSink {
    public static final BeechMessageEncoder INSTANCE = new BeechMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BeechMessage.class.cast(value);
    }
}
