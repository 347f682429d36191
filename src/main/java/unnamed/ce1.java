/*
 * Encoder that TypedFactory.registerMappings registers for h22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ce1 implements ValueSink {
    public static final ce1 a = new ce1();

    @Override
    public final void accept(Object value, Object context) {
        h22.class.cast(value);
    }
}
