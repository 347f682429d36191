/*
 * Message type in the ProtoMessage scheme holding a rate that defaults to 0.2, an enabled flag, a
 * bit field and a list field items_. The static block registers the shared default instance.
 * dispatch maps methodToInvoke 1 to byte 1, 3 to schema info including PlayRequest.class, 4 to a
 * new message, 5 to a MessageBuilder, 6 to the default instance, and others to null.
 */
package unnamed;

public final class SamplingProto extends ProtoMessage {
    private int bitField0_;

    private float rate_ = 0.2F;

    private boolean enabled_;

    private FieldList items_ = ProtoDefaults2.INSTANCE;

    private static final SamplingProto DEFAULT_INSTANCE;

    static {
        SamplingProto instance = new SamplingProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(SamplingProto.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoMessage message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[] { "", "", "", "", PlayRequest.class };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SamplingProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
