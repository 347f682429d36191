/*
 * A generated protobuf message with no declared fields besides unknownFields. Its i method answers
 * the runtime's numbered requests with a flag byte, schema info listing AssetEntryMessage, a new
 * instance, a DefaultInstanceHolder or the shared default instance.
 */
package unnamed;

public final class AssetManifestMessage extends GeneratedMessage {
    private static final AssetManifestMessage DEFAULT_INSTANCE;

    private FieldList unknownFields = ProtoDefaults2.EMPTY_LIST;

    @Override
    public final Object i(int i, GeneratedMessage message) {
        // Code 1 gives byte 1, 3 the RawMessageInfo, 4 a new instance, 5 a DefaultInstanceHolder
        // and 6 the default instance; code 2 and any other code give null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    return i2 != 5 ? null : AssetManifestMessage.DEFAULT_INSTANCE;
                }
                return new DefaultInstanceHolder(AssetManifestMessage.DEFAULT_INSTANCE);
            }
            return new AssetManifestMessage();
        }
        Object[] objArr = {"", AssetEntryMessage.class};
        AssetManifestMessage defaultInstance = AssetManifestMessage.DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objArr);
    }

    static {
        AssetManifestMessage instance = new AssetManifestMessage();
        DEFAULT_INSTANCE = instance;
        // The default instance is registered with GeneratedMessage when the class loads.
        GeneratedMessage.d(AssetManifestMessage.class, instance);
    }
}
