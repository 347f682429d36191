/*
 * Encoder that TypedFactory.registerMappings registers for oa2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class sn1 implements ValueSink {
    public static final sn1 a = new sn1();

    @Override
    public final void accept(Object value, Object context) {
        oa2.class.cast(value);
    }
}
