package unnamed;

public final class ConfigMessage4 extends GeneratedMessage {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private float threshold;
    private boolean visible;
    private String title;
    private ValueMessage major;
    private ValueMessage minor;
    private ValueMessage primary;
    private ValueMessage secondary;
    private ConfigMessage3 config;
    private int version;
    private PrimitiveList items;
    private FieldList entries;
    private ExtraMessage extra;
    private byte memoizedIsInitialized;
    
    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE = new ConfigMessage4());
    }
    
    public ConfigMessage4()
    {
        this.memoizedIsInitialized = 2;
        this.items = PrimitiveArrayList.EMPTY;
        this.title = "";
        this.entries = ProtoDefaults2.EMPTY;
        this.visible = true;
    }
    
    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage generatedMessage) {
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage4.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "", "", "", "", EntryMessage.class, "" });
            }
            case 3: {
                return new ConfigMessage4();
            }
            case 4: {
                return new DefaultInstanceHolder(ConfigMessage4.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage4.DEFAULT_INSTANCE;
            }
            default: {
                this.memoizedIsInitialized = ((generatedMessage == null) ? (byte) 0 : (byte) 1);
                return null;
            }
        }
    }
}
