/*
 * Encoder that AppComponents.registerFactories registers for AuthRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class AuthRecordEncoder implements ValueSink {
    public static final AuthRecordEncoder INSTANCE = new AuthRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AuthRecord.class.cast(value);
    }
}
