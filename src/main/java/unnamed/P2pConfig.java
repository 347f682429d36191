/*
 * Defines a lite message with minimum and maximum retry intervals, a retry count and a bitfield0_
 * int. Its default instance is registered when the class loads, and dynamicMethod answers runtime
 * requests by index.
 */
package unnamed;

public final class P2pConfig extends LiteMessage {
    private static final P2pConfig DEFAULT_INSTANCE;
    private int bitfield0_;
    private int minRetryInterval_;
    private int maxRetryInterval_;
    /**
     * Only maxRetryCount_ starts non-zero, at 100, while both intervals start at 0.
     */
    private int maxRetryCount_ = 100;

    static {
        P2pConfig messageLite = new P2pConfig();
        DEFAULT_INSTANCE = messageLite;
        LiteMessage.registerDefaultInstance(P2pConfig.class, messageLite);
    }

    // Generated message operations, selected by index.
    @Override
    public final Object dynamicMethod(int i, LiteMessage other) {
        // Through i - 1, i = 1 returns byte 1, 3 the schema info carrying the interval verifier, 4
        // a new message, 5 a DefaultInstanceProvider, and 6 DEFAULT_INSTANCE; any other value
        // returns null.
        int operation = i - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) return null;
                        return P2pConfig.DEFAULT_INSTANCE;
                    } else {
                        return new DefaultInstanceProvider(DEFAULT_INSTANCE);
                    }
                } else {
                    return new P2pConfig();
                }
            } else {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", P2pConfigVerifiers.interval, "", ""});
            }
        } else {
            return (byte) 1;
        }
    }
}
