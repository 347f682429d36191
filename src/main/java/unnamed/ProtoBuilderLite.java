/*
 * The builder of ItemProtoMessage, MetadataMessage, Point2, ProtoConstMessage, ProtoMessageB,
 * ProtoMessageC, RankingConfig, SpeedSettings, ThresholdProto: a mutable copy of the default
 * instance (MessageBuilderBase).
 */
package unnamed;

public final class ProtoBuilderLite extends MessageBuilderBase {
    public ProtoBuilderLite(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
