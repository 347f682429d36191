/*
 * Encoder that TypedFactory.registerMappings registers for qd2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class pr1 implements ValueSink {
    public static final pr1 a = new pr1();

    @Override
    public final void accept(Object value, Object context) {
        qd2.class.cast(value);
    }
}
