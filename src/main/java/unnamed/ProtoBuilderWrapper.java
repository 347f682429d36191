/*
 * The builder of ConfigMessage2, CoordinatesProto, ProtoStateMessage, StatsProtoMessage,
 * StatusMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class ProtoBuilderWrapper extends MessageBuilderBase {
    public ProtoBuilderWrapper(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
