/*
 * Encoder that RefineDictionary.registerMappers registers for DriftMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class DriftMessageEncoder implements ValueSink {
    public static final DriftMessageEncoder INSTANCE = new DriftMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DriftMessage.class.cast(value);
    }
}
