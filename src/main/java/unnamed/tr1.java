/*
 * Encoder that TypedFactory.registerMappings registers for td2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class tr1 implements ValueSink {
    public static final tr1 a = new tr1();

    @Override
    public final void accept(Object value, Object context) {
        td2.class.cast(value);
    }
}
