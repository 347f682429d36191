package unnamed;

/**
 * Lite message with a text field and a ratio field. All of its behaviour goes through dispatch,
 * which gives back the shared default instance, new instances, a builder holder or schema info.
 */
public final class DefaultMessage extends LiteMessage {
    private static final DefaultMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String text_ = "";
    /**
     * The ratio starts at 1.0, not 0, and text starts empty.
     */
    private double ratio_ = 1.0;

    private FieldList unknownFields = ProtoDefaults2.EMPTY_LIST;

    static {
        DefaultMessage defaultInstance = new DefaultMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default instance when the class loads, so it is available before any
        // dispatch call.
        LiteMessage.register(DefaultMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, LiteMessage arg) {
        // Codes are shifted down by one. For example, method 1 gives index 0 and returns (byte) 1,
        // method 3 gives schema info, method 4 a new message, method 5 a holder and method 6 the
        // default. Method 2, and any code not listed, returns null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceHolder(DEFAULT_INSTANCE);
                }
                return new DefaultMessage();
            } else {
                Object[] objectArray = { "", "", "", "" };
                String pool = "";
                return new SchemaInfo(DEFAULT_INSTANCE, pool, objectArray);
            }
        } else {
            return (byte) 1;
        }
    }
}
