/*
 * Shares one MapEntryWrapper pairing INT32 and 0 with MESSAGE and ProtoValueMessage's default
 * instance.
 */
package unnamed;

public abstract class FieldDescriptors {
    public static final MapEntryWrapper DEFAULT_DESCRIPTOR = new MapEntryWrapper(WireFieldType.INT32, 0, WireFieldType.MESSAGE, ProtoValueMessage.getDefaultInstance());
}
