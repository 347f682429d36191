/*
 * Message with no declared fields besides unknownFields. Its static block creates and registers
 * the shared default instance. dynamicMethod answers by operation code: code 1 returns byte 1,
 * code 3 returns schema info naming SubMessageC, code 4 a new instance, code 5 a ProtoBuilderLite,
 * code 6 the default instance, and any other code null.
 */
package unnamed;

public final class ProtoMessageC extends GeneratedMessage {
    private static final ProtoMessageC DEFAULT_INSTANCE;
    private FieldList unknownFields = ProtoDefaults2.EMPTY_LIST;

    static {
        ProtoMessageC protoMessageC = new ProtoMessageC();
        DEFAULT_INSTANCE = protoMessageC;
        GeneratedMessage.registerDefaultInstance(ProtoMessageC.class, protoMessageC);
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
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", SubMessageC.class});

            case 3:
                return new ProtoMessageC();

            case 4:
                return new ProtoBuilderLite(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
