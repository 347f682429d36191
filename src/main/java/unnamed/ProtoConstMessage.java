/*
 * Message type registered with ao0 at class load. i answers by code: 1 yields the constant byte 1,
 * 3 a yo0 descriptor with one entry, 4 a new instance, 5 a ProtoBuilderLite and 6 the shared
 * default; 2 and any other code return null.
 */
package unnamed;

public final class ProtoConstMessage extends ao0 {
    private static final ProtoConstMessage DEFAULT_INSTANCE = new ProtoConstMessage();
    private ProtoFieldList pendingValues = ProtoEmptyFields.EMPTY;

    static {
        ao0.d(ProtoConstMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int i, ao0 generatedMessage) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new yo0(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoConstMessage();
            case 4:
                return new ProtoBuilderLite(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
