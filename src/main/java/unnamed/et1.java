/*
 * Encoder that TypedFactory.registerMappings registers for pe2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class et1 implements ValueSink {
    public static final et1 a = new et1();

    @Override
    public final void accept(Object value, Object context) {
        pe2.class.cast(value);
    }
}
