package unnamed;

/**
 * Message class with a label (default "") and a scale (default 1.0). A shared default instance is
 * created and registered with ao0 when the class loads. i answers generic operations by index:
 * initialisation state, a field descriptor, new instances, a wrapper around the default, and the
 * default itself.
 */
public final class ProtoSettings extends ao0 {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField;
    private String label = "";
    private float scale = 1.0f;
    private byte memoizedIsInitialized = 2;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        ao0.d(ProtoSettings.class, protoSettings);
    }

    @Override
    public final Object i(int method, ao0 arg) {
        // method is a 1-based operation index
        switch (method - 1) {
            // memoizedIsInitialized starts at 2 and is returned as stored, so callers can tell
            // "not yet computed" from 0 and 1.
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new yo0(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoSettings();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Operation index 2, and any index without a case, records 0 when arg is null and
                // 1 otherwise, then returns null.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final float getScale() {
        return this.scale;
    }

    public final String getLabel() {
        return this.label;
    }
}
