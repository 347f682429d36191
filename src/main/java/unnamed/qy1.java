/*
 * Encoder that TypedFactory.registerMappings registers for zk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class qy1 implements ValueSink {
    public static final qy1 a = new qy1();

    @Override
    public final void accept(Object value, Object context) {
        zk2.class.cast(value);
    }
}
