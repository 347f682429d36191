/*
 * Encoder that TypedFactory.registerMappings registers for u21. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class i91 implements ValueSink {
    public static final i91 a = new i91();

    @Override
    public final void accept(Object value, Object context) {
        u21.class.cast(value);
    }
}
