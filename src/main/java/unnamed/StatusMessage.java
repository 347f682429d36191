/*
 * Message type with no fields of its own, built on ProtoLiteBase. Its default instance is
 * registered when the class loads, and dynamicMethod answers the runtime's requests.
 */
package unnamed;

public final class StatusMessage extends ProtoLiteBase {
    private static final StatusMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        StatusMessage defaultInstance = new StatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage argument) {
        // Shifted codes: 1 flag, 3 schema info with a null object array, 4 new message, 5 a
        // ProtoBuilderWrapper around the default, 6 the default. Others set the flag.
        int i2 = i - 1;
        if (i2 == 0) {
            return memoizedIsInitialized;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new StatusMessage();
            }
            if (i2 == 4) {
                return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
    }
}
