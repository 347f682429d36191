/*
 * Message type with a bit-field word, an object payload, an int count defaulting to 0 and a
 * non-null name. The default instance is registered at class initialization. dynamicMethod serves
 * schema info, new instances, builders and the default instance.
 */
package unnamed;

public final class PayloadMessage extends MessageBase {
    private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();
    private int bitField0;
    private Object payload;
    private int count;
    private String name;

    static {
        MessageBase.registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    {
        count = 0;
        name = "";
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
                objArr = new Object[5];
                // Five schema entries, the last being the PayloadType class; slot 0 is filled
                // last, which gives the same array.
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = PayloadType.class;
                objArr[0] = "";
                obj = new MessageSchemaInfo(PayloadMessage.DEFAULT_INSTANCE, "", objArr);
                return obj;
            case 3:
                obj = new PayloadMessage();
                return obj;
            case 4:
                // Builders are TimestampPayloadBuilder, the same builder type TimestampMessage
                // hands out.
                obj = new TimestampPayloadBuilder(PayloadMessage.DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = PayloadMessage.DEFAULT_INSTANCE;
                return obj;
        }
        return null;
    }
}
