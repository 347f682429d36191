/*
 * Message type registered with ao0 at class load. i dispatches on a code: 1 returns flag, 3 a yo0
 * descriptor listing ConfigProtoMessage, 4 a new instance, 5 a DefaultInstanceWrapper and 6 the
 * shared default.
 */
package unnamed;

public final class ProtoByteMessage extends ao0 {
    private static final ProtoByteMessage DEFAULT_INSTANCE = new ProtoByteMessage();
    private byte flag = 2;
    private FieldList pendingValues = ProtoDefaults2.INSTANCE;

    static {
        ao0.d(ProtoByteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int i, ao0 generatedMessage) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.flag);
            case 2:
                return new yo0(DEFAULT_INSTANCE, "", new Object[]{"", ConfigProtoMessage.class});
            case 3:
                return new ProtoByteMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other code, 2 included, sets flag to 1 for a non-null generatedMessage and
                // to 0 otherwise, then returns null.
                this.flag = generatedMessage == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
