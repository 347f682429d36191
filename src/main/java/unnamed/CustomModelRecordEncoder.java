/*
 * Encoder that AppComponents.registerFactories registers for CustomModelRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class CustomModelRecordEncoder implements ValueSink {
    public static final CustomModelRecordEncoder INSTANCE = new CustomModelRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CustomModelRecord.class.cast(value);
    }
}
