/*
 * Keeps one default instance, handed to ao0.d when the class loads, and answers i by code. Its
 * fields start at zero, and encoding starts at ProtoDefaultHolder.EMPTY.
 */
package unnamed;

public final class ReadingStats extends ao0 {
    private static final ReadingStats DEFAULT_INSTANCE;
    private int bits;

    private ProtoDefaultHolder encoding = ProtoDefaultHolder.EMPTY;
    private int pageSize;
    private float speed;

    static {
        ReadingStats stats = new ReadingStats();
        DEFAULT_INSTANCE = stats;
        ao0.d(ReadingStats.class, stats);
    }

    @Override
    public final Object i(int i2, ao0 obj) {
        byte b = 1;
        // The code minus one selects the result: 0 gives byte 1, 2 a yo0 whose array holds only
        // strings, 3 a new instance, 4 a DefaultInstanceWrapper, 5 the default. For example, i(4,
        // x) becomes 3 and returns a new ReadingStats.
        int i = i2 - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return ReadingStats.DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceWrapper(ReadingStats.DEFAULT_INSTANCE);
                }
                return new ReadingStats();
            }
            Object[] object = {"", "", "", ""};
            return new yo0(ReadingStats.DEFAULT_INSTANCE, "", object);
        }
        return b;
    }
}
