/*
 * A message with two int fields and three string fields, starting at zero and empty, that answers
 * its framework through dispatch by operation code. Loading the class builds DEFAULT_INSTANCE and
 * registers it with LiteMessage.
 */
package unnamed;

public final class GeneratedProtoMessage extends LiteMessage {
    private int flagsA;
    private int flagsB;
    
    private String firstText;
    private String secondText;
    private String thirdText;
    
    public GeneratedProtoMessage() {
        firstText = "";
        secondText = "";
        thirdText = "";
    }

    @Override
    public final Object dispatch(int op, LiteMessage arg) {
        // Code 1 yields byte 1, 3 a RawMessageInfo with an empty info string and five empty
        // objects, 4 a fresh instance, 5 a provider over the default, and 6 the default; any other
        // code yields null.
        switch (op) {
            case 1: {
                return Byte.valueOf((byte) 1);
            }
            case 3: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 4: {
                return new GeneratedProtoMessage();
            }
            case 5: {
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    /**
     * Declared before the static block, so registerDefault receives the built instance rather than
     * null.
     */
    private static final GeneratedProtoMessage DEFAULT_INSTANCE = new GeneratedProtoMessage();
    static {
        LiteMessage.registerDefault(GeneratedProtoMessage.class, DEFAULT_INSTANCE);
    }
}
