/*
 * Encoder that TypedFactory.registerMappings registers for a21. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class w81 implements ValueSink {
    public static final w81 a = new w81();

    @Override
    public final void accept(Object value, Object context) {
        a21.class.cast(value);
    }
}
