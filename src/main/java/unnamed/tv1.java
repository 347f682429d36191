/*
 * Encoder that TypedFactory.registerMappings registers for ug2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class tv1 implements ValueSink {
    public static final tv1 a = new tv1();

    @Override
    public final void accept(Object value, Object context) {
        ug2.class.cast(value);
    }
}
