/*
 * Message type holding a bit field, a label, a config entry, details and an active flag, with one
 * default instance created and registered when the class loads. dynamicMethod answers numbered
 * requests with a constant byte, message info built on the default instance, a new instance, a
 * holder for the default instance, or that instance itself.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessage
{
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    
    private int bitField;
    private String label;
    private ConfigEntry config;
    private DetailsMessage details;
    private boolean active;
    
    public ConfigMessage5()
    {
        this.label = "";
    }
    
    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage generatedMessage) {
        // The switch works on method minus one, so method 1 gives the byte 1, 3 the message info,
        // 4 a new instance, 5 the holder and 6 the default instance; method 2 and any other value
        // give null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage5.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "" });
            }
            case 3: {
                return new ConfigMessage5();
            }
            case 4: {
                return new DefaultInstanceHolder(ConfigMessage5.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage5.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        // DEFAULT_INSTANCE is assigned inside the call, so the registered object is the same one
        // dynamicMethod hands out.
        GeneratedMessage.registerDefaultInstance(ConfigMessage5.class, DEFAULT_INSTANCE = new ConfigMessage5());
    }
}
