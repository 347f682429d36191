/*
 * Encoder that TypedFactory.registerMappings registers for lg2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class hv1 implements ValueSink {
    public static final hv1 a = new hv1();

    @Override
    public final void accept(Object value, Object context) {
        lg2.class.cast(value);
    }
}
