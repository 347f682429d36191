/*
 * Encoder that TypedFactory.registerMappings registers for ej2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class uz1 implements ValueSink {
    public static final uz1 a = new uz1();

    @Override
    public final void accept(Object value, Object context) {
        ej2.class.cast(value);
    }
}
