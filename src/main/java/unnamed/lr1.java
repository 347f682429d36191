/*
 * Encoder that TypedFactory.registerMappings registers for nd2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class lr1 implements ValueSink {
    public static final lr1 a = new lr1();

    @Override
    public final void accept(Object value, Object context) {
        nd2.class.cast(value);
    }
}
