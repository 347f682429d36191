/*
 * Encoder that TypedFactory.registerMappings registers for v01. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class q71 implements ValueSink {
    public static final q71 a = new q71();

    @Override
    public final void accept(Object value, Object context) {
        v01.class.cast(value);
    }
}
