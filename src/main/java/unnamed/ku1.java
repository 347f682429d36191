/*
 * Encoder that TypedFactory.registerMappings registers for qf2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ku1 implements ValueSink {
    public static final ku1 a = new ku1();

    @Override
    public final void accept(Object value, Object context) {
        qf2.class.cast(value);
    }
}
