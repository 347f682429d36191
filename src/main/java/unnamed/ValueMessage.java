/*
 * Message type with an object value, a float weight and a bit-field word. The default instance is
 * registered at class initialization. dynamicMethod hands out schema info naming Point2, new
 * instances, ValueMessageBuilder and the default instance.
 */
package unnamed;

public final class ValueMessage extends MessageBase {
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private Object value;
    private float weight;
    private int bitField0;

    static {
        MessageBase.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    {
        // Sets bitField0 to 0, which is also the value Java gives an int field, so a new instance
        // starts with no bits set.
        bitField0 = 0;
    }

    // 1: initialization flag, 3: schema info, 4: new instance, 5: builder, 6: default instance; others yield null.
    @Override
    public final Object dynamicMethod(int methodToInvoke, MessageBase argument) {
        Object[] objArr;
        Object obj;
        switch (methodToInvoke - 1) {
            // Request 1 reports initialization as the boxed byte 1 for every instance.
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
                objArr[2] = "";
                objArr[3] = Point2.class;
                obj = new MessageSchemaInfo(ValueMessage.DEFAULT_INSTANCE, "", objArr);
                return obj;
            case 3:
                obj = new ValueMessage();
                return obj;
            case 4:
                obj = new ValueMessageBuilder(ValueMessage.DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = ValueMessage.DEFAULT_INSTANCE;
                return obj;
        }
        return null;
    }
}
