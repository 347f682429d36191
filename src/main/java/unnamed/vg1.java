/*
 * Encoder that TypedFactory.registerMappings registers for jk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class vg1 implements ValueSink {
    public static final vg1 a = new vg1();

    @Override
    public final void accept(Object value, Object context) {
        jk2.class.cast(value);
    }
}
