/*
 * Encoder that TypedFactory.registerMappings registers for mh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ww1 implements ValueSink {
    public static final ww1 a = new ww1();

    @Override
    public final void accept(Object value, Object context) {
        mh2.class.cast(value);
    }
}
