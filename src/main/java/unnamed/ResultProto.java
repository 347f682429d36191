/*
 * Message with no declared value fields. Its one default instance is registered with MessageBase
 * when the class loads, and dynamicMethod answers the runtime by operation number.
 */
package unnamed;

public final class ResultProto extends MessageBase {
    private static final ResultProto DEFAULT_INSTANCE;
    private int bitField;
    private int memoizedSerializedSize = -1;

    static {
        ResultProto msg = new ResultProto();
        DEFAULT_INSTANCE = msg;
        MessageBase.registerDefault(ResultProto.class, msg);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase message) {
        // Operations are numbered from 1: 1 always reports initialized as 1, 2 returns null, 3 a
        // layout, 4 a new message, 5 a DefaultInstanceHolder and 6 the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectArr = {"", ""};
                ResultProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objectArr);
            case 3:
                return new ResultProto();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
