/*
 * Encoder that TypedFactory.registerMappings registers for q52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ni1 implements ValueSink {
    public static final ni1 a = new ni1();

    @Override
    public final void accept(Object value, Object context) {
        q52.class.cast(value);
    }
}
