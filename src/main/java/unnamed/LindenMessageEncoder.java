/*
 * Encoder that RefineDictionary.registerMappers registers for LindenMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LindenMessageEncoder implements ValueSink {
    public static final LindenMessageEncoder INSTANCE = new LindenMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LindenMessage.class.cast(value);
    }
}
