/*
 * Encoder that TypedFactory.registerMappings registers for n01. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class c71 implements ValueSink {
    public static final c71 a = new c71();

    @Override
    public final void accept(Object value, Object context) {
        n01.class.cast(value);
    }
}
