/*
 * Encoder that TypedFactory.registerMappings registers for s42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class hh1 implements ValueSink {
    public static final hh1 a = new hh1();

    @Override
    public final void accept(Object value, Object context) {
        s42.class.cast(value);
    }
}
