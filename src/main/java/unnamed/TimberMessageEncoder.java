/*
 * Encoder that RefineDictionary.registerMappers registers for TimberMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class TimberMessageEncoder implements ValueSink {
    public static final TimberMessageEncoder INSTANCE = new TimberMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TimberMessage.class.cast(value);
    }
}
