/*
 * Encoder that TypedFactory.registerMappings registers for n52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ji1 implements ValueSink {
    public static final ji1 a = new ji1();

    @Override
    public final void accept(Object value, Object context) {
        n52.class.cast(value);
    }
}
