/*
 * Encoder that TypedFactory.registerMappings registers for ve2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class mt1 implements ValueSink {
    public static final mt1 a = new mt1();

    @Override
    public final void accept(Object value, Object context) {
        ve2.class.cast(value);
    }
}
