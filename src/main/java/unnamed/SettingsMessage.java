/*
 * Message type with a payload, a scale and an int field, plus one shared default instance
 * registered at class load. dynamicMethod returns the stored initialized flag, schema info naming
 * Marker.VERIFIER, a new instance, a wrapper or the default instance. Any other request number
 * resets the flag.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private SettingsPayload payload;
    private float scale;
    /**
     * Starts at 2; request 1 (case 0) reads it back, and the default branch overwrites it with 1
     * or 0.
     */
    private byte memoizedIsInitialized = 2;
    private int value = 2;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    /**
     * The parameter named value shadows the int field, so the switch tests the request number and
     * not the field.
     */
    @Override
    public final Object dynamicMethod(int value, GeneratedMessage generatedMessage) {
        byte b = 1;
        switch (value - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Marker.VERIFIER, "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // dynamicMethod(2, msg) sets the flag to 1 and dynamicMethod(2, null) sets it to
                // 0; unmatched numbers such as 7 also land here and reset it.
                if (generatedMessage == null) {
                    b = 0;
                }
                this.memoizedIsInitialized = b;
                return null;
        }
    }
}
