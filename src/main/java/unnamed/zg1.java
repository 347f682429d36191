/*
 * Encoder that TypedFactory.registerMappings registers for o42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class zg1 implements ValueSink {
    public static final zg1 a = new zg1();

    @Override
    public final void accept(Object value, Object context) {
        o42.class.cast(value);
    }
}
