/*
 * Encoder that TypedFactory.registerMappings registers for wf2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class su1 implements ValueSink {
    public static final su1 a = new su1();

    @Override
    public final void accept(Object value, Object context) {
        wf2.class.cast(value);
    }
}
