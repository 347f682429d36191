/*
 * Encoder that AppComponents.registerFactories registers for InitRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class InitRecordEncoder implements ValueSink {
    public static final InitRecordEncoder INSTANCE = new InitRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        InitRecord.class.cast(value);
    }
}
