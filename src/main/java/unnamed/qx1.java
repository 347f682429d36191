/*
 * Encoder that TypedFactory.registerMappings registers for uh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class qx1 implements ValueSink {
    public static final qx1 a = new qx1();

    @Override
    public final void accept(Object value, Object context) {
        uh2.class.cast(value);
    }
}
