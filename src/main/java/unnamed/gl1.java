/*
 * Encoder that TypedFactory.registerMappings registers for n72. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class gl1 implements ValueSink {
    public static final gl1 a = new gl1();

    @Override
    public final void accept(Object value, Object context) {
        n72.class.cast(value);
    }
}
