/*
 * The message that a map field's values are (FieldDescriptors); its fields are not read by the
 * code, so it has none of its own.
 */
package unnamed;

public final class ProtoValueMessage extends GeneratedMessage {
    private static final ProtoValueMessage DEFAULT_INSTANCE = new ProtoValueMessage();

    static {
        registerDefaultInstance(ProtoValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ProtoValueMessage();
            case 5:
                return new InstanceFactory(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
