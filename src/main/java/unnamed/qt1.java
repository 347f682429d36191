/*
 * Encoder that TypedFactory.registerMappings registers for ye2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class qt1 implements ValueSink {
    public static final qt1 a = new qt1();

    @Override
    public final void accept(Object value, Object context) {
        ye2.class.cast(value);
    }
}
