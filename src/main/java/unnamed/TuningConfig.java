/*
 * A protobuf-lite message of flags, two ratios, a ThresholdProto and a Policy. Its default
 * instance is registered when the class loads.
 */
package unnamed;

public final class TuningConfig extends GeneratedMessageLite {
    private static final TuningConfig DEFAULT_INSTANCE = new TuningConfig();
    private boolean enabled_;
    private boolean flagA_;
    private boolean flagB_;
    private int bitField0_;
    private float ratioA_;
    private ThresholdProto threshold_;
    private float ratioB_;
    private Policy policy_;

    static {
        GeneratedMessageLite.registerDefaultInstance(TuningConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * flagA_ and flagB_ default to true, ratioA_ to 0.7 and ratioB_ to 0.8. enabled_ stays false,
     * and threshold_ and policy_ stay null.
     */
    public TuningConfig() {
        this.flagA_ = true;
        this.flagB_ = true;
        this.ratioA_ = 0.7f;
        this.ratioB_ = 0.8f;
    }

    /**
     * i - 1 of 4 yields a ProtoBuilder over the default instance. 0 always returns 1, and unlisted
     * values return null without storing anything.
     */
    @Override
    public final Object i(int i, GeneratedMessageLite message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new TuningConfig();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
