/*
 * Message class with no declared fields besides unknownFields. Its static block creates and
 * registers the shared default instance. dynamicMethod serves the GeneratedMessage base by
 * operation code: code 1 returns byte 1, code 3 returns schema info naming SubMessageA, code 4 a
 * new instance, code 5 a ProtoWrapper, code 6 the default instance, and any other code null.
 */
package unnamed;

public final class ProtoMessageA extends GeneratedMessage {
    private static final ProtoMessageA DEFAULT_INSTANCE;
    private FieldList unknownFields = ProtoDefaults2.EMPTY_LIST;

    static {
        ProtoMessageA protoMessageA = new ProtoMessageA();
        DEFAULT_INSTANCE = protoMessageA;
        GeneratedMessage.registerDefaultInstance(ProtoMessageA.class, protoMessageA);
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
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", SubMessageA.class});

            case 3:
                return new ProtoMessageA();

            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
