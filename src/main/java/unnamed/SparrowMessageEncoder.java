/*
 * Encoder that RefineDictionary.registerMappers registers for SparrowMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SparrowMessageEncoder implements ValueSink {
    public static final SparrowMessageEncoder INSTANCE = new SparrowMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SparrowMessage.class.cast(value);
    }
}
