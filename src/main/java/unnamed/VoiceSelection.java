/*
 * The value field holds one of three payloads, chosen by valueCase: 1 for EngineParams, 2 for
 * Value, 3 for OfflineParams. Each getter returns the held payload only when its case matches;
 * otherwise it returns that type's default instance. Callers should therefore test hasEngine or
 * hasOfflineParams before trusting a getter.
 */
package unnamed;

public final class VoiceSelection extends ao0 {
    private static final VoiceSelection DEFAULT_INSTANCE;
    private Object value;
    private int valueCase = 0;
    /**
     * Starts at 2 and is returned when i is called with code 1. Code 2 and any other unhandled
     * code store 1 for a non-null obj and 0 for null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        VoiceSelection lol = new VoiceSelection();
        DEFAULT_INSTANCE = lol;
        ao0.d(VoiceSelection.class, lol);
    }

    public static VoiceSelection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(int i2, ao0 obj) {
        int i;
        // The code minus one selects the result: 2 gives a yo0 naming all three payload classes, 3
        // a new instance, 4 a DefaultInstanceWrapper, 5 the default. For example, i(3, x) becomes
        // 2 and builds the yo0.
        int i3 = i2 - 1;
        if (i3 != 0) {
            if (i3 != 2) {
                if (i3 != 3) {
                    if (i3 != 4) {
                        if (i3 != 5) {
                            if (obj == null) {
                                i = 0;
                            } else {
                                i = 1;
                            }
                            this.memoizedIsInitialized = (byte) i;
                            return null;
                        }
                        return VoiceSelection.DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceWrapper(VoiceSelection.DEFAULT_INSTANCE);
                }
                return new VoiceSelection();
            }
            Object[] obj2 = {"", "", EngineParams.class, Value.class, OfflineParams.class};
            return new yo0(VoiceSelection.DEFAULT_INSTANCE, "", obj2);
        }
        return this.memoizedIsInitialized;
    }

    public final boolean hasEngine() {
        return this.valueCase == 1;
    }

    public final OfflineParams getOfflineParams() {
        if (this.valueCase == 3) {
            return (OfflineParams) this.value;
        }
        return OfflineParams.getDefaultInstance();
    }

    public final Value getVoiceParams() {
        if (this.valueCase == 2) {
            return (Value) this.value;
        }
        return Value.getDefaultInstance();
    }

    public final EngineParams getEngineParams() {
        if (this.valueCase == 1) {
            return (EngineParams) this.value;
        }
        return EngineParams.getDefaultInstance();
    }

    public final boolean hasOfflineParams() {
        return this.valueCase == 3;
    }
}
