/*
 * Message type in the ProtoMessage scheme with tuning values: count, weight and scale start at
 * zero, strict_ at true, minScore_ at 0.8, plus a list field entries_ and a bit field. The static
 * block registers the shared default instance. dispatch maps methodToInvoke 1 to byte 1, 3 to
 * schema info with seven objects, 4 to a new message, 5 to a ProtoBuilder, 6 to the default
 * instance, and others to null.
 */
package unnamed;

public final class TuningParamsProto extends ProtoMessage {
    private int bitField0_;

    private int count_;

    private float weight_;

    private float scale_;

    private FieldList entries_ = ProtoDefaults2.INSTANCE;

    private boolean strict_ = true;

    private float minScore_ = 0.8F;

    private static final TuningParamsProto DEFAULT_INSTANCE;

    static {
        TuningParamsProto instance = new TuningParamsProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(TuningParamsProto.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoMessage message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[] { "", "", "", "", "", "", "" };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TuningParamsProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
