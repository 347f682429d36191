/*
 * Encoder that TypedFactory.registerMappings registers for sb2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class hp1 implements ValueSink {
    public static final hp1 a = new hp1();

    @Override
    public final void accept(Object value, Object context) {
        sb2.class.cast(value);
    }
}
