package unnamed;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private SettingsMessage settings;
    private double minZoom;
    private double maxZoom;
    
    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE = new ConfigMessage2());
    }
    
    public static ConfigBuilder getDefaultInstance()
    {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    
    public static void setSettings(ConfigMessage2 configMessage, SettingsMessage settings)
    {
        configMessage.settings = settings;
        configMessage.bitField |= 0x1;
    }
    
    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage message) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", new Object[]{ "", "", "", "" });
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 4: {
                return new ConfigBuilder(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
