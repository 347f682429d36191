/*
 * Encoder that TypedFactory.registerMappings registers for aj2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class rz1 implements ValueSink {
    public static final rz1 a = new rz1();

    @Override
    public final void accept(Object value, Object context) {
        aj2.class.cast(value);
    }
}
