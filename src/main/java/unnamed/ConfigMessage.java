/*
 * Message type in the GeneratedMessage scheme. A static default instance is registered when the
 * class loads. dynamicMethod answers the runtime's requests for that instance, new instances, a
 * builder, schema info and the memoized initialization flag.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;
    private ProtoList entries = ObjectListImpl.EMPTY;
    // The fields of the second copy of this class (ConfigMessage.2.java, merged here).
    private int id;
    private int count;
    private int size;
    private int state;
    private int mode;

    public ConfigMessage() {
        this.mode = 2;
    }

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage argument) {
        // Request codes are shifted down by one. 1 reads the flag, 3 yields schema info naming
        // ConfigEntryMessage, 4 a new message, 5 a builder and 6 the default instance. Any other
        // code stores 1 or 0 in the flag, depending on whether argument is non-null.
        int i2 = i - 1;
        if (i2 == 0) {
            return memoizedIsInitialized;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ConfigMessage();
            }
            if (i2 == 4) {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ConfigEntryMessage.class});
    }
}
