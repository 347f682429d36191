/*
 * Encoder that RefineDictionary.registerMappers registers for AlderMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class AlderMessageEncoder implements ValueSink {
    public static final AlderMessageEncoder INSTANCE = new AlderMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AlderMessage.class.cast(value);
    }
}
