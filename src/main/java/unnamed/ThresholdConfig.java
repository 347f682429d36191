/*
 * A protobuf-lite message with an enabled flag, a ByteString strategy and a float scale. Its
 * default instance is registered when the class loads.
 */
package unnamed;

public final class ThresholdConfig extends GeneratedMessageLite {
    private static final ThresholdConfig DEFAULT_INSTANCE = new ThresholdConfig();
    private boolean enabled_;
    private ByteString strategy_;
    private float scale_;
    private int bitField0_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ThresholdConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Sets strategy_ to ByteString.EMPTY so that it is non-null on each new instance. enabled_,
     * scale_ and bitField0_ start at false or zero.
     */
    public ThresholdConfig() {
        this.strategy_ = ByteString.EMPTY;
    }

    /**
     * Builder requests (i - 1 of 4) get a MessageBuilderB over the default instance. 0 always
     * returns 1, and unlisted values return null.
     */
    @Override
    public final Object i(int i, GeneratedMessageLite message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ThresholdConfig();
            case 4:
                return new MessageBuilderB(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
