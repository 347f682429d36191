/*
 * Encoder that TypedFactory.registerMappings registers for p22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ke1 implements ValueSink {
    public static final ke1 a = new ke1();

    @Override
    public final void accept(Object value, Object context) {
        p22.class.cast(value);
    }
}
