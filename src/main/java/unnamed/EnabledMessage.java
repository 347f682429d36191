/*
 * Message type holding a boolean and an int mode that defaults to 1, plus a bit-field word. The
 * default instance is registered at class initialization, and newBuilder derives builders from it.
 * dynamicMethod answers numbered requests for the schema, new instances, builders and the default
 * instance.
 */
package unnamed;

public final class EnabledMessage extends MessageBase {
    private static final EnabledMessage DEFAULT_INSTANCE = new EnabledMessage();
    private int bitField0;
    private boolean enabled;
    private int mode;

    static {
        MessageBase.registerDefaultInstance(EnabledMessage.class, DEFAULT_INSTANCE);
    }

    {
        mode = 1;
    }

    public static EnabledMessageBuilder newBuilder() {
        // The cast expects createBuilder to yield an EnabledMessageBuilder; any other type would
        // throw ClassCastException.
        return (EnabledMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void initDefaults(EnabledMessage instance) {
        // Resets mode to 1 and sets the lowest bit of bitField0 together with it; the other bits
        // are left as they were.
        instance.mode = 1;
        instance.bitField0 |= 1;
    }

    // 1: initialization flag, 3: schema info, 4: new instance, 5: builder, 6: default instance; others yield null.
    @Override
    public final Object dynamicMethod(int methodToInvoke, MessageBase argument) {
        Object[] objArr;
        Object obj;
        switch (methodToInvoke - 1) {
            case 0:
                obj = (byte) 1;
                return obj;
            case 1:
                obj = null;
                return obj;
            case 2:
                objArr = new Object[4];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = FieldKinds.INT;
                objArr[3] = "";
                obj = new MessageSchemaInfo(EnabledMessage.DEFAULT_INSTANCE, "", objArr);
                return obj;
            case 3:
                obj = new EnabledMessage();
                return obj;
            case 4:
                obj = new EnabledMessageBuilder(EnabledMessage.DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = EnabledMessage.DEFAULT_INSTANCE;
                return obj;
        }
        return null;
    }
}
