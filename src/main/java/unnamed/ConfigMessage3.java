/*
 * Defines a GeneratedMessage type whose static default instance is built and registered once at
 * class initialization; dynamicMethod then answers numbered requests with that instance, a new
 * instance, a builder, a schema description or the stored initialization flag.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessage {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private SettingsMessage settings_;
    /**
     * Starts at 2 and keeps that value until the default branch of dynamicMethod stores 0 or 1;
     * operation 1 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoDefaultHolder name_ = ProtoDefaultHolder.EMPTY;
    private ProtoDefaultHolder value_ = ProtoDefaultHolder.EMPTY;
    private ProtoDefaultHolder data_ = ProtoDefaultHolder.EMPTY;
    private String title_ = "";

    static {
        final ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
    }

    // Any operation code other than 1, 3, 4, 5 and 6 stores the initialization state and returns null.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage code) {
        // Subtracting 1 maps codes onto cases: code 4 reaches case 3 and yields a fresh empty
        // ConfigMessage3, while code 2 lands in the default branch.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                return new RawMessageInfo(ConfigMessage3.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessageBuilder(ConfigMessage3.DEFAULT_INSTANCE);
            case 5:
                return ConfigMessage3.DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = code == null ? (byte) 0 : (byte) 1;
                break;
        }
        return null;
    }
}
