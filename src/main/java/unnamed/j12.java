/*
 * Encoder that TypedFactory.registerMappings registers for hk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class j12 implements ValueSink {
    public static final j12 a = new j12();

    @Override
    public final void accept(Object value, Object context) {
        hk2.class.cast(value);
    }
}
