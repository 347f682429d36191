/*
 * Message type with a version, kind, flags and text; class loading creates and registers one
 * default instance, which dispatch returns or wraps.
 */
package unnamed;

public final class RecognitionResultProto extends ProtoMessage {
    private static final RecognitionResultProto DEFAULT_INSTANCE;
    private int version;
    private int kind;
    private int flags;
    private String text;

    static {
        RecognitionResultProto defaultInstance = new RecognitionResultProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(RecognitionResultProto.class, defaultInstance);
    }

    /**
     * text starts as an empty string, so a new message never holds null there.
     */
    public RecognitionResultProto() {
        text = "";
    }

    @Override
    public final Object dispatch(int i, ProtoMessage message) {
        // Request numbers start at 1. dispatch(4, m) lands in case 3 and returns a new message,
        // dispatch(5, m) returns an InstanceFactory on the default, and numbers outside 1 to 6
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                RecognitionResultProto recognitionResultProto = DEFAULT_INSTANCE;
                return new MessageLayout(recognitionResultProto, "", objArr);
            case 3:
                return new RecognitionResultProto();
            case 4:
                return new InstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
