/*
 * Encoder that TypedFactory.registerMappings registers for g42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class og1 implements ValueSink {
    public static final og1 a = new og1();

    @Override
    public final void accept(Object value, Object context) {
        g42.class.cast(value);
    }
}
