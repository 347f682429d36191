/*
 * Encoder that TypedFactory.registerMappings registers for nf2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class cu1 implements ValueSink {
    public static final cu1 a = new cu1();

    @Override
    public final void accept(Object value, Object context) {
        nf2.class.cast(value);
    }
}
