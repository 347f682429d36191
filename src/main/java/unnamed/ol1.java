/*
 * Encoder that TypedFactory.registerMappings registers for g82. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ol1 implements ValueSink {
    public static final ol1 a = new ol1();

    @Override
    public final void accept(Object value, Object context) {
        g82.class.cast(value);
    }
}
