/*
 * Encoder that TypedFactory.registerMappings registers for q21. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class m91 implements ValueSink {
    public static final m91 a = new m91();

    @Override
    public final void accept(Object value, Object context) {
        q21.class.cast(value);
    }
}
