/*
 * Encoder that TypedFactory.registerMappings registers for k42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class rg1 implements ValueSink {
    public static final rg1 a = new rg1();

    @Override
    public final void accept(Object value, Object context) {
        k42.class.cast(value);
    }
}
