/*
 * Encoder that AppComponents.registerFactories registers for EntityOptionsRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class EntityOptionsRecordEncoder implements ValueSink {
    public static final EntityOptionsRecordEncoder INSTANCE = new EntityOptionsRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EntityOptionsRecord.class.cast(value);
    }
}
