/*
 * Encoder that TypedFactory.registerMappings registers for gc2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class tp1 implements ValueSink {
    public static final tp1 a = new tp1();

    @Override
    public final void accept(Object value, Object context) {
        gc2.class.cast(value);
    }
}
