/*
 * Message type with an Object slot whose kind is tracked by dataCase_, starting at 0, plus
 * message, title and description strings that start empty. A default instance is registered at
 * class load, and dynamicMethod returns it, a new instance, a builder or schema info depending on
 * the operation code.
 */
package unnamed;

public final class SessionProto extends GeneratedMessage {
    private static final SessionProto DEFAULT_INSTANCE;
    private Object data_;
    private int dataCase_ = 0;
    private String message_ = "";
    private String title_ = "";
    private String description_ = "";

    static {
        SessionProto sessionProto = new SessionProto();
        DEFAULT_INSTANCE = sessionProto;
        GeneratedMessage.registerDefaultInstance(SessionProto.class, sessionProto);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // After the one-based code is shifted, 0 gives byte 1, 2 the schema info, 3 a new
        // instance, 4 an InstanceFactory around the default, 5 the default, and anything else
        // null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", ""};
            SessionProto sessionProto = DEFAULT_INSTANCE;
            return new RawMessageInfo(sessionProto, "", objArr);
        } else if (i2 == 3) {
            return new SessionProto();
        } else {
            if (i2 == 4) {
                return new InstanceFactory(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
