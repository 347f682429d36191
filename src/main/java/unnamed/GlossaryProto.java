/*
 * Message type in the ProtoMessage scheme with one list field, fields_, starting as the shared
 * ProtoDefaults2.INSTANCE. The static block creates and registers the default instance. dispatch
 * maps methodToInvoke 1 to byte 1, 3 to schema info naming ProtoEnum.class, 4 to a new message, 5
 * to a MessageBuilderB, 6 to the default instance, and others to null.
 */
package unnamed;

public final class GlossaryProto extends ProtoMessage {
    private FieldList fields_ = ProtoDefaults2.INSTANCE;

    private static final GlossaryProto DEFAULT_INSTANCE;

    static {
        GlossaryProto instance = new GlossaryProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(GlossaryProto.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoMessage message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[] { "", ProtoEnum.class };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GlossaryProto();
            case 4:
                return new MessageBuilderB(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
