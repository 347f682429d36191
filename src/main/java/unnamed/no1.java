/*
 * Encoder that TypedFactory.registerMappings registers for ab2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class no1 implements ValueSink {
    public static final no1 a = new no1();

    @Override
    public final void accept(Object value, Object context) {
        ab2.class.cast(value);
    }
}
