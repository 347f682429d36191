/*
 * Encoder that TypedFactory.registerMappings registers for yc2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class rq1 implements ValueSink {
    public static final rq1 a = new rq1();

    @Override
    public final void accept(Object value, Object context) {
        yc2.class.cast(value);
    }
}
