/*
 * Encoder that RefineDictionary.registerMappers registers for ValleyMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ValleyMessageEncoder implements ValueSink {
    public static final ValleyMessageEncoder INSTANCE = new ValleyMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ValleyMessage.class.cast(value);
    }
}
