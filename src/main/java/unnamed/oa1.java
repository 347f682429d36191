/*
 * Encoder that TypedFactory.registerMappings registers for e41. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class oa1 implements ValueSink {
    public static final oa1 a = new oa1();

    @Override
    public final void accept(Object value, Object context) {
        e41.class.cast(value);
    }
}
