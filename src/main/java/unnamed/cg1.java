/*
 * Encoder that TypedFactory.registerMappings registers for x32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class cg1 implements ValueSink {
    public static final cg1 a = new cg1();

    @Override
    public final void accept(Object value, Object context) {
        x32.class.cast(value);
    }
}
