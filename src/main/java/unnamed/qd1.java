/*
 * Encoder that TypedFactory.registerMappings registers for a22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class qd1 implements ValueSink {
    public static final qd1 a = new qd1();

    @Override
    public final void accept(Object value, Object context) {
        a22.class.cast(value);
    }
}
