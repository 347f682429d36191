/*
 * Encoder that TypedFactory.registerMappings registers for zf2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class gu1 implements ValueSink {
    public static final gu1 a = new gu1();

    @Override
    public final void accept(Object value, Object context) {
        zf2.class.cast(value);
    }
}
