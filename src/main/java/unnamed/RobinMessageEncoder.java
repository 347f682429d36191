/*
 * Encoder that RefineDictionary.registerMappers registers for RobinMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class RobinMessageEncoder implements ValueSink {
    public static final RobinMessageEncoder INSTANCE = new RobinMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RobinMessage.class.cast(value);
    }
}
