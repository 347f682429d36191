/*
 * Encoder that TypedFactory.registerMappings registers for ah2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class bw1 implements ValueSink {
    public static final bw1 a = new bw1();

    @Override
    public final void accept(Object value, Object context) {
        ah2.class.cast(value);
    }
}
