/*
 * Message type whose static initializer creates one shared default instance and registers it;
 * dispatch hands that instance out or builds on it.
 */
package unnamed;

public final class MetadataMessage extends GeneratedMessage {
    private static final MetadataMessage DEFAULT_INSTANCE;
    private float ratio_;
    private int version_;

    static {
        MetadataMessage messageLite = new MetadataMessage();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessage.registerDefaultInstance(MetadataMessage.class, messageLite);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage other) {
        // Codes are shifted down by one: method 1 returns byte 1, 3 a RawMessageInfo over the
        // default instance, 4 a new message, 5 a ProtoBuilderLite, and 6 the default instance; 2
        // and any other code return null.
        switch ((method) - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                MetadataMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new MetadataMessage();
            case 4:
                return new ProtoBuilderLite(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


}
