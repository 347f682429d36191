/*
 * Encoder that TypedFactory.registerMappings registers for si2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class gz1 implements ValueSink {
    public static final gz1 a = new gz1();

    @Override
    public final void accept(Object value, Object context) {
        si2.class.cast(value);
    }
}
