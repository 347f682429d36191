/*
 * Encoder that TypedFactory.registerMappings registers for th2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class mx1 implements ValueSink {
    public static final mx1 a = new mx1();

    @Override
    public final void accept(Object value, Object context) {
        th2.class.cast(value);
    }
}
