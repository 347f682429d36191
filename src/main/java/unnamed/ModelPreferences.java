/*
 * Message type with ten fields and one shared default instance, which the static block creates
 * through the constructor and registers with MessageBase under this class. newMessage answers
 * integer requests 1, 3, 4, 5 and 6 with a constant byte, a field layout, a fresh instance, a
 * provider wrapping the default, or the default itself; any other request gets null.
 */
package unnamed;

public final class ModelPreferences extends MessageBase {
    private static final ModelPreferences DEFAULT_INSTANCE;
    private int version;
    private boolean enabled;
    private int count;
    private int mode;
    private int limit;
    private int flags;
    private int index;
    private boolean autoDownload;
    private String name;
    private String label;

    public ModelPreferences() {
        // These constructor values also hold for DEFAULT_INSTANCE, since it is built through this
        // constructor; every other field starts at its Java default of 0 or false.
        autoDownload = true;
        name = "";
        label = "";
    }

    @Override
    public final Object newMessage(int i, MessageBase message) {
        switch (i) {
        default:
            return null;

        case 6:
            return DEFAULT_INSTANCE;

        case 1:
            return Byte.valueOf((byte)1);

        case 5:
            return new DefaultInstanceProvider(DEFAULT_INSTANCE);

        case 4:
            return new ModelPreferences();

        case 3:
            Object objects[] = new Object[15];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = FieldKinds.TYPE_1;
            objects[4] = "";
            objects[5] = "";
            objects[6] = FieldVerifiers.DEFAULT;
            objects[7] = "";
            FieldKinds fieldkinds = FieldKinds.TYPE_0;
            objects[8] = fieldkinds;
            objects[9] = "";
            objects[10] = fieldkinds;
            objects[11] = "";
            objects[12] = fieldkinds;
            objects[13] = "";
            objects[14] = "";
            return new FieldLayoutInfo(DEFAULT_INSTANCE, "", objects);
        }
    }


    static {
        DEFAULT_INSTANCE = new ModelPreferences();
        MessageBase.registerDefault(ModelPreferences.class, DEFAULT_INSTANCE);
    }
}
