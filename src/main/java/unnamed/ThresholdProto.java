/*
 * Message type of tuning values: two flags, several ratio floats, count bounds, a threshold, a
 * retry count and a limit. A default instance is registered at class load, and dynamicMethod
 * dispatches on a one-based code to return it, a fresh instance, a ProtoBuilderLite or schema
 * info.
 */
package unnamed;

public final class ThresholdProto extends GeneratedMessage {
    private static final ThresholdProto DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private boolean debug_;
    /**
     * Because these are field initializers, the default instance and every fresh instance from
     * code 4 start with them, e.g. minRatio 0.05 and maxCount 200, instead of zero.
     */
    private float minRatio_ = 0.05f;
    private float maxRatio_ = 0.5f;
    private int minCount_ = 10;
    private int maxCount_ = 200;
    private float threshold_ = 0.8f;
    private int retries_ = 4;
    private int limit_ = 10;
    private float lowRatio_ = 0.2f;
    private float highRatio_ = 0.1f;

    static {
        ThresholdProto thresholdProto = new ThresholdProto();
        DEFAULT_INSTANCE = thresholdProto;
        GeneratedMessage.registerDefaultInstance(ThresholdProto.class, thresholdProto);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Code 1 yields byte 1, codes 3 to 6 yield schema info, instance, builder and default in
        // turn, and code 2 or any other code yields null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", ""};
            ThresholdProto thresholdProto = DEFAULT_INSTANCE;
            return new RawMessageInfo(thresholdProto, "", objArr);
        } else if (i2 == 3) {
            return new ThresholdProto();
        } else {
            if (i2 == 4) {
                return new ProtoBuilderLite(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
