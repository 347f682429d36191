/*
 * Keeps one default instance, handed to ao0.d when the class loads, and answers i by code. The
 * entries list starts as ProtoDefaults2.EMPTY.
 */
package unnamed;

public final class RepeatedEntries extends ao0 {
    private static final RepeatedEntries DEFAULT_INSTANCE;
    private FieldList entries = ProtoDefaults2.EMPTY;

    static {
        RepeatedEntries repeatedEntries = new RepeatedEntries();
        DEFAULT_INSTANCE = repeatedEntries;
        ao0.d(RepeatedEntries.class, repeatedEntries);
    }

    @Override
    public final Object i(int i2, ao0 obj) {
        byte b = 1;
        // The code minus one selects the result: 0 gives byte 1, 2 a yo0 naming SearchEntry, 3 a
        // new instance, 4 a ProtoWrapper over the default, 5 the default. Every other code returns
        // null, for example i(7, x) becomes 6.
        int i = i2 - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        int i4 = 5;
                        if (i != i4) {
                            return null;
                        }
                        return RepeatedEntries.DEFAULT_INSTANCE;
                    }
                    return new ProtoWrapper(RepeatedEntries.DEFAULT_INSTANCE);
                }
                return new RepeatedEntries();
            }
            Object[] object = {"", SearchEntry.class};
            return new yo0(RepeatedEntries.DEFAULT_INSTANCE, "", object);
        }
        return b;
    }
}
