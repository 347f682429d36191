/*
 * Message type with one shared default instance, registered at class load, whose dispatchMethod
 * answers numbered operations.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField0;
    private Object value;
    private int type = 0;
    private String name = "";

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dispatchMethod(int i, GeneratedMessage message) {
        // Operations are shifted down by one. i = 1 returns byte 1, 3 returns a RawMessageInfo
        // over the default instance and the object table, 4 a new instance, 5 a ProtoWrapper
        // around the default, and 6 the default itself. An i of 2, or any other number, returns
        // null.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoWrapper(DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            }
            Object[] objArr = {"", "", "", "", ResultItem.class, TextMessage.class, AttachmentMessage.class, ExtraMessage.class};
            ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }
}
