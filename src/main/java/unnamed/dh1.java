/*
 * Encoder that TypedFactory.registerMappings registers for p42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class dh1 implements ValueSink {
    public static final dh1 a = new dh1();

    @Override
    public final void accept(Object value, Object context) {
        p42.class.cast(value);
    }
}
