/*
 * Message type holding three long fields, a float and an int, with a shared default instance
 * registered when the class initializes.
 */
package unnamed;

public final class TimingStatsMessage extends GeneratedMessage {
    private static final TimingStatsMessage DEFAULT_INSTANCE;
    private long createdAt_;
    private long expiresAt_;
    private float value_;
    private long updatedAt_;
    private int version_;

    static {
        TimingStatsMessage protoMetadata = new TimingStatsMessage();
        DEFAULT_INSTANCE = protoMetadata;
        GeneratedMessage.registerDefaultInstance(TimingStatsMessage.class, protoMetadata);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage other) {
        // After one is subtracted, method 1 returns byte 1, 3 a RawMessageInfo over five object
        // entries, 4 a new instance, 5 a MessageBuilder seeded with the default, and 6 the default
        // itself; otherwise it returns null.
        switch ((method) - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                TimingStatsMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TimingStatsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


}
