/*
 * Encoder that TypedFactory.registerMappings registers for fe2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class os1 implements ValueSink {
    public static final os1 a = new os1();

    @Override
    public final void accept(Object value, Object context) {
        fe2.class.cast(value);
    }
}
