/*
 * Encoder that TypedFactory.registerMappings registers for l22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ge1 implements ValueSink {
    public static final ge1 a = new ge1();

    @Override
    public final void accept(Object value, Object context) {
        l22.class.cast(value);
    }
}
