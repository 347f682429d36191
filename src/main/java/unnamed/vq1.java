/*
 * Encoder that TypedFactory.registerMappings registers for bd2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class vq1 implements ValueSink {
    public static final vq1 a = new vq1();

    @Override
    public final void accept(Object value, Object context) {
        bd2.class.cast(value);
    }
}
