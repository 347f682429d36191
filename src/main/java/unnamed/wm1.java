/*
 * Encoder that TypedFactory.registerMappings registers for z92. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class wm1 implements ValueSink {
    public static final wm1 a = new wm1();

    @Override
    public final void accept(Object value, Object context) {
        z92.class.cast(value);
    }
}
