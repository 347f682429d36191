/*
 * Encoder that TypedFactory.registerMappings registers for mc2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class bq1 implements ValueSink {
    public static final bq1 a = new bq1();

    @Override
    public final void accept(Object value, Object context) {
        mc2.class.cast(value);
    }
}
