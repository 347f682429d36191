/*
 * Encoder that TypedFactory.registerMappings registers for sc2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class jq1 implements ValueSink {
    public static final jq1 a = new jq1();

    @Override
    public final void accept(Object value, Object context) {
        sc2.class.cast(value);
    }
}
