/*
 * Encoder that TypedFactory.registerMappings registers for ed2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class zq1 implements ValueSink {
    public static final zq1 a = new zq1();

    @Override
    public final void accept(Object value, Object context) {
        ed2.class.cast(value);
    }
}
