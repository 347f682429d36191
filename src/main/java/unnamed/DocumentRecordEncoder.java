/*
 * Encoder that AppComponents.registerFactories registers for DocumentRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class DocumentRecordEncoder implements ValueSink {
    public static final DocumentRecordEncoder INSTANCE = new DocumentRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DocumentRecord.class.cast(value);
    }
}
