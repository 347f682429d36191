/*
 * Encoder that TypedFactory.registerMappings registers for g51. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class cc1 implements ValueSink {
    public static final cc1 a = new cc1();

    @Override
    public final void accept(Object value, Object context) {
        g51.class.cast(value);
    }
}
