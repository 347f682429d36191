/*
 * Encoder that TypedFactory.registerMappings registers for ui2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class cz1 implements ValueSink {
    public static final cz1 a = new cz1();

    @Override
    public final void accept(Object value, Object context) {
        ui2.class.cast(value);
    }
}
