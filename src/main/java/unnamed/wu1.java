/*
 * Encoder that TypedFactory.registerMappings registers for cg2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class wu1 implements ValueSink {
    public static final wu1 a = new wu1();

    @Override
    public final void accept(Object value, Object context) {
        cg2.class.cast(value);
    }
}
