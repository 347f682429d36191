/*
 * Encoder that RefineDictionary.registerMappers registers for IrisMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class IrisMessageEncoder implements ValueSink {
    public static final IrisMessageEncoder INSTANCE = new IrisMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        IrisMessage.class.cast(value);
    }
}
