/*
 * Encoder that TypedFactory.registerMappings registers for ig2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class dv1 implements ValueSink {
    public static final dv1 a = new dv1();

    @Override
    public final void accept(Object value, Object context) {
        ig2.class.cast(value);
    }
}
