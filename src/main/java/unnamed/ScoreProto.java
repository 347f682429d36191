/*
 * Message type with a version, a float score and a boolean flag; a default instance is created and
 * registered at class load, and dispatch returns or wraps it.
 */
package unnamed;

public final class ScoreProto extends ProtoMessage {
    private static final ScoreProto DEFAULT_INSTANCE;
    private int version;
    private float score;
    private boolean valid;

    static {
        ScoreProto defaultInstance = new ScoreProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ScoreProto.class, defaultInstance);
    }

    public ScoreProto() {
    }

    @Override
    public final Object dispatch(int i, ProtoMessage message) {
        // Request numbers start at 1. A 3 gives a MessageLayout over the default with a
        // three-entry array, a 4 a new ScoreProto, a 5 an InstanceFactory and a 6 the default. A 1
        // gives the byte 1, and a 2 or any number outside 1 to 6 gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                ScoreProto scoreProto = DEFAULT_INSTANCE;
                return new MessageLayout(scoreProto, "", objArr);
            case 3:
                return new ScoreProto();
            case 4:
                return new InstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
