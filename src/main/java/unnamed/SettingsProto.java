/*
 * Message type holding count, height, width, quality and scale integers, where quality and scale
 * start at 1 and the rest at 0. Its default instance is registered at class load, and
 * dynamicMethod returns it, a new instance, a DefaultInstanceWrapper or schema info by operation
 * code.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int count_;
    private int height_;
    private int width_;
    private int quality_ = 1;
    private int scale_ = 1;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Code 1 returns byte 1; code 2 and codes above 6 return null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", ""};
            SettingsProto settingsProto = DEFAULT_INSTANCE;
            return new RawMessageInfo(settingsProto, "", objArr);
        } else if (i2 == 3) {
            return new SettingsProto();
        } else {
            if (i2 == 4) {
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
