/*
 * Message with flag, id, item and name fields tracked by bitField0_. The static block creates and
 * registers the shared default instance. dynamicMethod answers by operation code: code 1 returns
 * byte 1, code 3 returns schema info naming SubMessageB and NameConfig, code 4 a new instance,
 * code 5 a ProtoBuilderLite, code 6 the default instance, and any other code null.
 */
package unnamed;

public final class ProtoMessageB extends GeneratedMessage {
    private static final ProtoMessageB DEFAULT_INSTANCE;
    private int bitField0_ = 0;
    private int flags_;
    private int id_;
    private int items_;
    private Object name_;
    private FieldList unknownFields = ProtoDefaults2.EMPTY_LIST;

    static {
        ProtoMessageB protoMessageB = new ProtoMessageB();
        DEFAULT_INSTANCE = protoMessageB;
        GeneratedMessage.registerDefaultInstance(ProtoMessageB.class, protoMessageB);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 1:
            default:
                return null;

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SubMessageB.class, "", "", NameConfig.class, ""});

            case 3:
                return new ProtoMessageB();

            case 4:
                return new ProtoBuilderLite(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
