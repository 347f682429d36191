/*
 * Encoder that TypedFactory.registerMappings registers for t92. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class hm1 implements ValueSink {
    public static final hm1 a = new hm1();

    @Override
    public final void accept(Object value, Object context) {
        t92.class.cast(value);
    }
}
