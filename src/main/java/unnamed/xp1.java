/*
 * Encoder that TypedFactory.registerMappings registers for jc2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class xp1 implements ValueSink {
    public static final xp1 a = new xp1();

    @Override
    public final void accept(Object value, Object context) {
        jc2.class.cast(value);
    }
}
