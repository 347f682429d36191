/*
 * Encoder that TypedFactory.registerMappings registers for pc2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class fq1 implements ValueSink {
    public static final fq1 a = new fq1();

    @Override
    public final void accept(Object value, Object context) {
        pc2.class.cast(value);
    }
}
