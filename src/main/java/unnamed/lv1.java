/*
 * Encoder that TypedFactory.registerMappings registers for og2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class lv1 implements ValueSink {
    public static final lv1 a = new lv1();

    @Override
    public final void accept(Object value, Object context) {
        og2.class.cast(value);
    }
}
