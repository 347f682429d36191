/*
 * A protobuf-lite message holding a splitter, two tree nodes and a feature spec. Its default
 * instance is registered with GeneratedMessageLite when the class loads.
 */
package unnamed;

public final class DecisionConfig extends GeneratedMessageLite {
    private static final DecisionConfig DEFAULT_INSTANCE = new DecisionConfig();
    private Splitter splitter_;
    private TreeNode leftNode_;
    private FeatureSpec featureSpec_;
    private byte memoizedState = 2;
    private int bitField0_;
    private TreeNode rightNode_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DecisionConfig.class, DEFAULT_INSTANCE);
    }

    public DecisionConfig() {
    }

    /**
     * Dispatches on i - 1: 0 returns the memoized state (2 until set), 2 the message info, 3 a new
     * instance, 4 a builder over the default, and 5 the default. Any other value stores 0 for a
     * null message or 1 otherwise, then returns null.
     */
    @Override
    public final Object i(int i, GeneratedMessageLite message) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(memoizedState);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new DecisionConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedState = (byte) (message == null ? 0 : 1);
                return null;
        }
    }
}
