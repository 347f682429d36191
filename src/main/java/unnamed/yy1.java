/*
 * Encoder that TypedFactory.registerMappings registers for qi2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class yy1 implements ValueSink {
    public static final yy1 a = new yy1();

    @Override
    public final void accept(Object value, Object context) {
        qi2.class.cast(value);
    }
}
