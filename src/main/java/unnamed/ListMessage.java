/*
 * Message type with a single list field that starts as the shared empty list. The default instance
 * is registered at class initialization. dynamicMethod hands out the schema, new instances,
 * ListMessageBuilder and that default instance.
 */
package unnamed;

public final class ListMessage extends MessageBase {
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    private FieldList items;

    static {
        MessageBase.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }

    {
        // New instances share FieldArrayList.EMPTY instead of holding null.
        items = FieldArrayList.EMPTY;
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
                // Two schema entries, the second being the ListItem class.
                objArr = new Object[2];
                objArr[0] = "";
                objArr[1] = ListItem.class;
                obj = new MessageSchemaInfo(ListMessage.DEFAULT_INSTANCE, "", objArr);
                return obj;
            case 3:
                obj = new ListMessage();
                return obj;
            case 4:
                obj = new ListMessageBuilder(ListMessage.DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = ListMessage.DEFAULT_INSTANCE;
                return obj;
        }
        return null;
    }
}
