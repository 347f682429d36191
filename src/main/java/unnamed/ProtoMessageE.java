/*
 * Message of thresholds, scores and switches. The static block creates and registers the shared
 * default instance. dynamicMethod answers by operation code: code 1 returns byte 1, code 3 returns
 * schema info that includes Marker.VERIFIER, code 4 a new instance, code 5 a ProtoBuilder, code 6
 * the default instance, and any other code null.
 */
package unnamed;

public final class ProtoMessageE extends GeneratedMessage {
    private static final ProtoMessageE DEFAULT_INSTANCE;
    private int bitField0_;
    private float confidence_;
    /**
     * The non-zero defaults sit in field initializers, so every new instance and the default
     * instance start with them: match_ -1, score_ 0.3, target_ 5, threshold_ 0.5, textonly_ 1,
     * image_match_threshold_ 0.85, and both booleans true.
     */
    private int match_ = -1;
    private float score_ = 0.3f;
    private int target_ = 5;
    private float threshold_ = 0.5f;
    private int textonly_ = 1;
    private boolean skip_image_match_ = true;
    private float image_match_threshold_ = 0.85f;
    private boolean accept_empty_ = true;

    static {
        ProtoMessageE protoMessageE = new ProtoMessageE();
        DEFAULT_INSTANCE = protoMessageE;
        GeneratedMessage.registerDefaultInstance(ProtoMessageE.class, protoMessageE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 1:
            default:
                return null;

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", Marker.VERIFIER, "", "", "", ""});

            case 3:
                return new ProtoMessageE();

            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
