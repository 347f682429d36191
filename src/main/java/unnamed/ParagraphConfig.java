/*
 * Keeps one default instance, handed to ao0.d when the class loads, and answers i by code.
 */
package unnamed;

public final class ParagraphConfig extends ao0 {
    private static final ParagraphConfig DEFAULT_INSTANCE;
    private Object value;
    private int valueCase = 0;

    static {
        ParagraphConfig lvar1 = new ParagraphConfig();
        DEFAULT_INSTANCE = lvar1;
        ao0.d(ParagraphConfig.class, lvar1);
    }

    @Override
    public final Object i(int i2, ao0 obj) {
        // The code minus one selects the result. 0 gives byte 1; 2 gives a yo0 over the default
        // with strings plus ConfigOption and ConfigProto; 3 gives a new instance; 4 gives an
        // InstanceFactory over the default; 5 gives the default itself. Any other code returns
        // null, so i(2, x) gives null.
        int i = i2 - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return ParagraphConfig.DEFAULT_INSTANCE;
                    }
                    return new InstanceFactory(ParagraphConfig.DEFAULT_INSTANCE);
                }
                return new ParagraphConfig();
            }
            Object[] object = {"", "", ConfigOption.class, ConfigProto.class};
            return new yo0(ParagraphConfig.DEFAULT_INSTANCE, "", object);
        }
        return (byte) 1;
    }
}
