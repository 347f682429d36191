/*
 * Message type with a bit-field word, two list fields and five int fields. The default instance is
 * registered at class initialization. dynamicMethod supplies the schema description, new
 * instances, builders and that default instance.
 */
package unnamed;

public final class SettingsMessage2 extends MessageBase {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField0;
    private FieldList listFieldA;
    private FieldList listFieldB;
    private int intFieldA;
    private int intFieldB;
    private int intFieldC;
    private int intFieldD;
    private int intFieldE;

    static {
        MessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    {
        listFieldA = FieldArrayList.EMPTY;
        // listFieldB takes the value just stored in listFieldA, so both start as the same shared
        // empty list; swapping the two lines would leave listFieldB null.
        listFieldB = listFieldA;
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
                // Ten schema entries, with CounterMessage named at slots 7 and 9.
                objArr = new Object[10];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                objArr[7] = CounterMessage.class;
                objArr[8] = "";
                objArr[9] = CounterMessage.class;
                obj = new MessageSchemaInfo(SettingsMessage2.DEFAULT_INSTANCE, "", objArr);
                return obj;
            case 3:
                obj = new SettingsMessage2();
                return obj;
            case 4:
                // SettingsTextBuilder is also the builder type that TextMessage returns.
                obj = new SettingsTextBuilder(SettingsMessage2.DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = SettingsMessage2.DEFAULT_INSTANCE;
                return obj;
        }
        return null;
    }
}
