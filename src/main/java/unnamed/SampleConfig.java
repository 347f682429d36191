/*
 * A protobuf-lite message with a SessionProto rate model and lower and upper double bounds. All
 * start at zero or null, and the default instance is registered at class load.
 */
package unnamed;

public final class SampleConfig extends GeneratedMessageLite {
    private static final SampleConfig DEFAULT_INSTANCE = new SampleConfig();
    private int bitField0_;
    private SessionProto rateModel_;
    private double lowerBound_;
    private double upperBound_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SampleConfig.class, DEFAULT_INSTANCE);
    }

    public SampleConfig() {
    }

    /**
     * i - 1 of 0 returns 1, 2 the message info, 3 a new instance, 4 an InstanceFactory over the
     * default, and 5 the default. Other values return null.
     */
    @Override
    public final Object i(int i, GeneratedMessageLite message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SampleConfig();
            case 4:
                return new InstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
