/*
 * Message type in the ProtoMessage scheme with one scalar-list field, fields_, that starts as the
 * shared ProtoDefaults.INSTANCE. The class initializer builds the single default instance and
 * registers it with ProtoMessage, so it exists before dispatch hands it out.
 */
package unnamed;

public final class ConfigProto extends ProtoMessage {
    private ScalarList fields_ = ProtoDefaults.INSTANCE;

    private static final ConfigProto DEFAULT_INSTANCE;

    static {
        ConfigProto instance = new ConfigProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(ConfigProto.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, ProtoMessage message) {
        // Codes map as: methodToInvoke 1 returns byte 1, 3 schema info for the default instance, 4
        // a new empty message, 5 an InstanceFactory on the default instance, 6 the default
        // instance itself; 2 and any other value return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigProto();
            case 4:
                return new InstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
