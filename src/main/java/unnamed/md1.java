/*
 * Encoder that TypedFactory.registerMappings registers for el2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class md1 implements ValueSink {
    public static final md1 a = new md1();

    @Override
    public final void accept(Object value, Object context) {
        el2.class.cast(value);
    }
}
