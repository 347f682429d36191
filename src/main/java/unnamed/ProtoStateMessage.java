/*
 * ProtoLiteBase message with a mutable flag. i returns flag for code 1, a yo0 with a null object
 * array for 3, a new instance for 4, a ProtoBuilderWrapper for 5 and the default for 6.
 */
package unnamed;

public final class ProtoStateMessage extends ProtoLiteBase {
    private static final ProtoStateMessage DEFAULT_INSTANCE;
    private byte flag = 2;

    static {
        // DEFAULT_INSTANCE is assigned before registration, so anything reading it during ao0.d
        // finds it set.
        ProtoStateMessage msg = new ProtoStateMessage();
        DEFAULT_INSTANCE = msg;
        ao0.d(ProtoStateMessage.class, msg);
    }

    @Override
    public final Object i(int i, ao0 generatedMessage) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.flag);
            case 2:
                return new yo0(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ProtoStateMessage();
            case 4:
                return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Codes without a case set flag to 0 or 1 from whether generatedMessage is null,
                // then return null.
                this.flag = generatedMessage == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
