/*
 * A protobuf-lite message of numeric training settings plus a ScoreModel. Its default instance is
 * registered when the class loads.
 */
package unnamed;

public final class RankingConfig extends GeneratedMessageLite {
    private static final RankingConfig DEFAULT_INSTANCE = new RankingConfig();
    private float colsampleRatio_;
    private int bitField0_;
    private float dropoutRate_;
    private float gamma_;
    private float learningRate_;
    private int minLeafSize_;
    private float maxDepth_;
    private float minWeight_;
    private float momentum_;
    private float regularization_;
    private ScoreModel scoreModel_;
    private float shrinkage_;
    private float subsampleRatio_;
    private float threshold_;
    private int iterations_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RankingConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Sets the non-zero defaults, such as learningRate 0.6, dropoutRate 0.5, maxDepth 3.0,
     * minLeafSize 10, threshold 0.05 and iterations 3. bitField0_ stays 0 and scoreModel_ stays
     * null.
     */
    public RankingConfig() {
        this.learningRate_ = 0.6f;
        this.dropoutRate_ = 0.5f;
        this.minWeight_ = 0.01f;
        this.momentum_ = 0.2f;
        this.maxDepth_ = 3.0f;
        this.subsampleRatio_ = 0.75f;
        this.colsampleRatio_ = 0.75f;
        this.regularization_ = 0.25f;
        this.shrinkage_ = 0.2f;
        this.gamma_ = 0.4f;
        this.minLeafSize_ = 10;
        this.threshold_ = 0.05f;
        this.iterations_ = 3;
    }

    /**
     * i - 1 of 2 gives the message info, 3 a new instance, 4 a ProtoBuilderLite over the default,
     * and 5 the default. Unlike DecisionConfig, 0 always returns 1 and any unlisted value just
     * returns null, storing no state.
     */
    @Override
    public final Object i(int i, GeneratedMessageLite message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new RankingConfig();
            case 4:
                return new ProtoBuilderLite(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
