/*
 * Encoder that TypedFactory.registerMappings registers for sj2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class r02 implements ValueSink {
    public static final r02 a = new r02();

    @Override
    public final void accept(Object value, Object context) {
        sj2.class.cast(value);
    }
}
