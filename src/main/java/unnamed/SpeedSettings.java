/*
 * Keeps one default instance, handed to ao0.d when the class loads, and answers i by code. A fresh
 * instance has valueCase 0.
 */
package unnamed;

public final class SpeedSettings extends ao0 {
    private static final SpeedSettings DEFAULT_INSTANCE;
    private float scale;
    private Object value;
    private int valueCase = 0;

    static {
        SpeedSettings lvar1 = new SpeedSettings();
        DEFAULT_INSTANCE = lvar1;
        ao0.d(SpeedSettings.class, lvar1);
    }

    @Override
    public final Object i(int i2, ao0 obj) {
        // The code minus one selects the result: 0 gives byte 1, 2 a yo0 over three strings, 3 a
        // new instance, 4 a ProtoBuilderLite over the default, 5 the default. For example, i(6, x)
        // becomes 5 and returns DEFAULT_INSTANCE.
        int i = i2 - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return SpeedSettings.DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilderLite(SpeedSettings.DEFAULT_INSTANCE);
                }
                return new SpeedSettings();
            }
            Object[] object = {"", "", ""};
            return new yo0(SpeedSettings.DEFAULT_INSTANCE, "", object);
        }
        return (byte) 1;
    }
}
