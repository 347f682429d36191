/*
 * Message type with a bit-field word, a list field and a text field. Instances start with a
 * non-null text and the shared empty list. The default instance is registered at class
 * initialization, and dynamicMethod supplies schema info, new instances, builders and the default
 * instance.
 */
package unnamed;

public final class TextMessage extends MessageBase {
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    private int bitField0;
    private FieldList listField;
    private String text;

    static {
        MessageBase.registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }

    {
        text = "";
        listField = FieldArrayList.EMPTY;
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
                // Three schema entries and no class reference.
                objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                obj = new MessageSchemaInfo(TextMessage.DEFAULT_INSTANCE, "", objArr);
                return obj;
            case 3:
                obj = new TextMessage();
                return obj;
            case 4:
                // Builders come from SettingsTextBuilder, shared with SettingsMessage2.
                obj = new SettingsTextBuilder(TextMessage.DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = TextMessage.DEFAULT_INSTANCE;
                return obj;
        }
        return null;
    }
}
