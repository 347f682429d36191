/*
 * Encoder that AppComponents.registerFactories registers for EntityRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class EntityRecordEncoder implements ValueSink {
    public static final EntityRecordEncoder INSTANCE = new EntityRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EntityRecord.class.cast(value);
    }
}
