/*
 * Message type with one shared default instance, registered under its class at class load.
 * dynamicMethod answers numbered requests: it returns the initialized flag, schema info naming two
 * value classes, a new instance, a wrapper or the default instance.
 */
package unnamed;

public final class PairMessage extends GeneratedMessage {
    private static final PairMessage DEFAULT_INSTANCE;
    private int bitField0 = 0;
    private Object value;

    static {
        PairMessage pairMessage = new PairMessage();
        DEFAULT_INSTANCE = pairMessage;
        GeneratedMessage.registerDefaultInstance(PairMessage.class, pairMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Dispatch is on i - 1: i = 4 reaches case 3 and returns a fresh PairMessage, while i = 2
        // or any unmatched number returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PairFirstValue.class, PairSecondValue.class});
            case 3:
                return new PairMessage();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
