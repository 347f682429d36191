/*
 * Message with scalar, string and nested fields, an hdrCase_ selector and memoized size and
 * initialization state. The static block creates and registers the shared default instance.
 * dynamicMethod answers by operation code: code 1 reads the memoized flag, code 3 returns schema
 * info naming ExtensionMessage and ExtraMessage, code 4 a new instance, code 5 an InstanceFactory,
 * and code 6 the default instance.
 */
package unnamed;

public final class ProtoMessageD extends GeneratedMessage {
    private static final ProtoMessageD DEFAULT_INSTANCE;
    private int bitField0_;
    private int fit_;
    private boolean fixAr_;
    private Object fourCc_;
    private boolean glossary_;
    private boolean hdr_;
    private boolean enabled_;
    private float progress_;
    private boolean selected_;
    private ExtraInfo source_;
    private SourceInfo source__;
    private float speed_;
    private GlossaryProto videoProfile_;
    /**
     * Starts at 2, which is neither 0 nor 1, so code 1 returns 2 until code 2 or an unmatched code
     * stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private int hdrCase_ = 0;
    private int memoizedSize = -1;

    static {
        ProtoMessageD protoMessageD = new ProtoMessageD();
        DEFAULT_INSTANCE = protoMessageD;
        GeneratedMessage.registerDefaultInstance(ProtoMessageD.class, protoMessageD);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ExtensionMessage.class, "", "", "", "", "", "", "", "", "", "", "", "", ExtraMessage.class});

            case 3:
                return new ProtoMessageD();

            case 4:
                return new InstanceFactory(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 1:
            default:
                // Stores 1 when arg2 is non-null and 0 when it is null; any code not matched above
                // also lands here and overwrites the flag.
                this.memoizedIsInitialized = arg2 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
