/*
 * Encoder that AppComponents.registerFactories registers for TokenRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TokenRecordEncoder implements ValueSink {
    public static final TokenRecordEncoder INSTANCE = new TokenRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TokenRecord.class.cast(value);
    }
}
