/*
 * The offline voice choice of a VoiceSelection: it carries the rotated rectangle (a Value) that
 * RectUtils.extractRotatedRect takes from it. A lite message like VoiceSelection.
 */
package unnamed;

public final class OfflineParams extends ao0 {
    private static final OfflineParams DEFAULT_INSTANCE;
    private int bitField0_;
    private Value value_;

    static {
        OfflineParams params = new OfflineParams();
        DEFAULT_INSTANCE = params;
        ao0.d(OfflineParams.class, params);
    }

    public static OfflineParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // The rectangle, or the default Value when none is set.
    public final Value getValue() {
        Value value = this.value_;
        return value == null ? Value.getDefaultInstance() : value;
    }

    @Override
    public final Object i(int method, ao0 argument) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new yo0(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "value_"});
            case 4:
                return new OfflineParams();
            case 5:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
