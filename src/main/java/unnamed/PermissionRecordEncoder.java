/*
 * Encoder that AppComponents.registerFactories registers for PermissionRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class PermissionRecordEncoder implements ValueSink {
    public static final PermissionRecordEncoder INSTANCE = new PermissionRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        PermissionRecord.class.cast(value);
    }
}
