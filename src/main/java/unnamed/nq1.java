/*
 * Encoder that TypedFactory.registerMappings registers for vc2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class nq1 implements ValueSink {
    public static final nq1 a = new nq1();

    @Override
    public final void accept(Object value, Object context) {
        vc2.class.cast(value);
    }
}
