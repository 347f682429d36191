/*
 * Message type in the ProtoMessage scheme with a model_ value, a bit field, a list field items_
 * and a memoized initialization byte. Its static block creates and registers the shared default
 * instance, which dispatch returns for code 6 and wraps in schema info (with ModelSettings.class)
 * and a ProtoBuilder.
 */
package unnamed;

public final class ModelConfigProto extends ProtoMessage {
    private Object model_;

    private int bitField0_ = 0;

    /**
     * Starts at 2; dispatch code 1 returns it, and the default branch overwrites it with 0 or 1.
     */
    private byte initializedState_ = 2;

    private FieldList items_ = ProtoDefaults2.INSTANCE;

    private static final ModelConfigProto DEFAULT_INSTANCE;

    static {
        ModelConfigProto instance = new ModelConfigProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(ModelConfigProto.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoMessage message) {
        switch (methodToInvoke - 1) {
            case 0:
                return initializedState_;
            case 2:
                Object[] objects = new Object[] { "", "", "", ModelSettings.class };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModelConfigProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every code not listed, including 2, lands here: a null message stores 0, any
                // other stores 1, and null is returned.
                initializedState_ = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
