/*
 * Encoder that TypedFactory.registerMappings registers for fg2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class zu1 implements ValueSink {
    public static final zu1 a = new zu1();

    @Override
    public final void accept(Object value, Object context) {
        fg2.class.cast(value);
    }
}
