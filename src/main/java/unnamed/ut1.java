/*
 * Encoder that TypedFactory.registerMappings registers for hf2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ut1 implements ValueSink {
    public static final ut1 a = new ut1();

    @Override
    public final void accept(Object value, Object context) {
        hf2.class.cast(value);
    }
}
