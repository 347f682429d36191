/*
 * Message type with flags, a score, a list and a text field, registered as the class default at
 * load time; dynamicMethod hands out that instance, fresh copies, a wrapper or a four-field layout
 * by query number.
 */
package unnamed;

public final class ResultItem extends MessageBase {
    private static final ResultItem DEFAULT_INSTANCE;
    private int flags;
    private float score;
    private ProtoFieldList items = ProtoDefaults2.EMPTY;
    private String text = "";

    static {
        ResultItem result = new ResultItem();
        DEFAULT_INSTANCE = result;
        MessageBase.registerDefaultInstance(ResultItem.class, result);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase message) {
        // Query 3, for example, becomes 2 here and returns the layout; 6 becomes 5 and returns the
        // default; 2 becomes 1 and gives null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ""};
            return new MessageLayout(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 != 3) {
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
        return new ResultItem();
    }
}
