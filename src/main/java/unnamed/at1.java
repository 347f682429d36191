/*
 * Encoder that TypedFactory.registerMappings registers for me2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class at1 implements ValueSink {
    public static final at1 a = new at1();

    @Override
    public final void accept(Object value, Object context) {
        me2.class.cast(value);
    }
}
