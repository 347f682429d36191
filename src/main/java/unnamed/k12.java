/*
 * Encoder that TypedFactory.registerMappings registers for al2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class k12 implements ValueSink {
    public static final k12 a = new k12();

    @Override
    public final void accept(Object value, Object context) {
        al2.class.cast(value);
    }
}
