/*
 * Encoder that RefineDictionary.registerMappers registers for FlintMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FlintMessageEncoder implements ValueSink {
    public static final FlintMessageEncoder INSTANCE = new FlintMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FlintMessage.class.cast(value);
    }
}
