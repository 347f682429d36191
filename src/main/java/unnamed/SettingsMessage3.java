/*
 * A generated protobuf message with seventeen message and boolean fields plus two bit-field ints.
 * No method here reads or writes these fields; the runtime reaches them through the RawMessageInfo
 * schema returned by i. memoizedSize starts at -1.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessage {
    private static final SettingsMessage3 DEFAULT_INSTANCE;

    private int bitField0_;
    private int bitField1_;
    private HeaderMessage header_;
    private ModelPreferences body_;
    private ResultProto timestamp_;
    private LocaleMessage locale_;
    private DeviceMessage device_;
    private NetworkMessage network_;
    private StorageMessage storage_;
    private ProtoMessage3 battery_;
    private PeerConfigMessage display_;
    private P2pConfig firstUsage_;
    private P2pConfig secondUsage_;
    private P2pConfig thirdUsage_;
    private boolean enabled_;
    private SensorMessage sensor_;
    private boolean debug_;
    private MemoryMessage memory_;
    private CpuMessage cpu_;
    private int memoizedSize = -1;

    @Override
    public final Object i(int i, GeneratedMessage message) {
        // Code 1 gives byte 1, 3 the schema, 4 a new instance, 5 a DefaultInstanceProvider and 6
        // the default instance; any other code gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema's object table, with FieldKinds.FIELD_VERIFIER as its third entry.
                Object[] objArr = {"", "", FieldKinds.FIELD_VERIFIER, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", ""};
                SettingsMessage3 defaultInstance = SettingsMessage3.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new DefaultInstanceProvider(SettingsMessage3.DEFAULT_INSTANCE);
            case 5:
                return SettingsMessage3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        SettingsMessage3 instance = new SettingsMessage3();
        DEFAULT_INSTANCE = instance;
        // The default instance is registered with GeneratedMessage when the class loads.
        GeneratedMessage.d(SettingsMessage3.class, instance);
    }
}
