package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int id;
    private int count;
    private int size;
    private int state;
    private int mode;

    public ConfigMessage() {
        this.mode = 2;
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage other) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] descriptorFields = {"", "", FieldKinds.STRING, "", "", ""};
                return new RawMessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", descriptorFields);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new DefaultInstanceProvider(ConfigMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, instance);
    }
}
