/*
 * Encoder that AppComponents.registerFactories registers for BenchmarkRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class BenchmarkRecordEncoder implements ValueSink {
    public static final BenchmarkRecordEncoder INSTANCE = new BenchmarkRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BenchmarkRecord.class.cast(value);
    }
}
