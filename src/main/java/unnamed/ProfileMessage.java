/*
 * Message type in the GeneratedMessage scheme holding a bit field, a nested LabelMessage, a float
 * scale and a primitive child list that starts as the shared empty list. A default instance is
 * registered for the class when it loads.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessage {
    private static final ProfileMessage DEFAULT_INSTANCE;

    private int bitField0;
    private LabelMessage label;
    private float scale;
    private byte memoizedIsInitialized = 2;
    private PrimitiveList children = PrimitiveListImpl.EMPTY;

    static {
        ProfileMessage defaultInstance = new ProfileMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProfileMessage.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage argument) {
        // Codes are shifted by one: 1 flag, 3 schema info, 4 new message, 5 ProfileMessageBuilder,
        // 6 default instance. Other codes set the flag from whether argument is non-null.
        int i2 = i - 1;
        if (i2 == 0) {
            return memoizedIsInitialized;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProfileMessage();
            }
            if (i2 == 4) {
                return new ProfileMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
