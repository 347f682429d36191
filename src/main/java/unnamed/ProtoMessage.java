/*
 * Message type with a name and a nested settings message. One default instance is created and
 * registered with ao0 when the class loads. Method i answers numbered requests with values built
 * around that default instance, and subclasses take those requests through dispatch instead.
 */
package unnamed;

public class ProtoMessage extends LiteMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private SettingsMessage settings;

    static {
        // The field is assigned before ao0.d is called, so DEFAULT_INSTANCE is already set during
        // that registration.
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        ao0.d(ProtoMessage.class, protoMessage);
    }

    @Override
    public Object i(int i, ao0 message) {
        // Subclasses never reach the switch. Their requests go to dispatch, and the ao0 argument
        // must then be a ProtoMessage or the cast throws.
        if (getClass() != ProtoMessage.class) {
            return dispatch(i, (ProtoMessage) message);
        }
        // Codes are shifted down by one. 1 answers byte 1, 3 a yo0 over the default instance, 4 a
        // fresh empty message, 5 a DefaultInstanceProvider, and 6 the default instance itself. Any
        // other code, including 2, answers null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceProvider(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] objArr = {"", "", ""};
            ProtoMessage protoMessage = DEFAULT_INSTANCE;
            return new yo0(protoMessage, "", objArr);
        }
        return (byte) 1;
    }

    public static void registerDefault(Class type, ProtoMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    // The dispatch method of the messages that extend this one.
    public Object dispatch(int method, ProtoMessage message) {
        throw new UnsupportedOperationException(getClass().getName() + " answers no message method");
    }
}
