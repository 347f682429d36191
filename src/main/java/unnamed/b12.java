/*
 * Encoder that TypedFactory.registerMappings registers for bk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class b12 implements ValueSink {
    public static final b12 a = new b12();

    @Override
    public final void accept(Object value, Object context) {
        bk2.class.cast(value);
    }
}
