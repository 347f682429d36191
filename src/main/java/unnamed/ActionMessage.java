/*
 * Message type with a bit-field word, a nested ActionInfo value and a list field. The class
 * registers its single default instance when it is initialized. dynamicMethod answers numbered
 * requests for that instance, for fresh instances, for builders and for the schema description.
 */
package unnamed;

public final class ActionMessage extends MessageBase {
    private static final ActionMessage DEFAULT_INSTANCE = new ActionMessage();
    private int bitField0;
    private ActionInfo action;
    private FieldList payload;

    static {
        // Runs after DEFAULT_INSTANCE is built, because static initializers run in textual order,
        // so the registered object is never null.
        MessageBase.registerDefaultInstance(ActionMessage.class, DEFAULT_INSTANCE);
    }

    {
        // Each instance starts with the shared FieldArrayList.EMPTY rather than null.
        payload = FieldArrayList.EMPTY;
    }

    // 1: initialization flag, 3: schema info, 4: new instance, 5: builder, 6: default instance; others yield null.
    @Override
    public final Object dynamicMethod(int methodToInvoke, MessageBase argument) {
        Object[] objArr;
        Object obj;
        // Shifting by one maps request 1 to case 0; for example, methodToInvoke 3 becomes case 2
        // and builds the schema info.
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
                objArr[2] = "";
                objArr[3] = ActionDetails.class;
                obj = new MessageSchemaInfo(ActionMessage.DEFAULT_INSTANCE, "", objArr);
                return obj;
            case 3:
                obj = new ActionMessage();
                return obj;
            case 4:
                obj = new ActionMessageBuilder(ActionMessage.DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = ActionMessage.DEFAULT_INSTANCE;
                return obj;
        }
        return null;
    }
}
