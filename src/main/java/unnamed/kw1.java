/*
 * Encoder that TypedFactory.registerMappings registers for jh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class kw1 implements ValueSink {
    public static final kw1 a = new kw1();

    @Override
    public final void accept(Object value, Object context) {
        jh2.class.cast(value);
    }
}
