/*
 * Encoder that AppComponents.registerFactories registers for ClassificationRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ClassificationRecordEncoder implements ValueSink {
    public static final ClassificationRecordEncoder INSTANCE = new ClassificationRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ClassificationRecord.class.cast(value);
    }
}
