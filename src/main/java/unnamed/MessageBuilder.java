/*
 * The builder of ConfigMessage4, DecisionConfig, LayoutProto, SamplingProto, TextDraftMessage,
 * TimingStatsMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase {
    public MessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
