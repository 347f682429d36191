/*
 * Encoder that RefineDictionary.registerMappers registers for LaurelMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LaurelMessageEncoder implements ValueSink {
    public static final LaurelMessageEncoder INSTANCE = new LaurelMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LaurelMessage.class.cast(value);
    }
}
