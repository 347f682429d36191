/*
 * The builder of AccountProto, ModelConfigProto, ProtoMessageE, ProtoSchemaHolder3, TuningConfig,
 * TuningParamsProto: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilderBase {
    public ProtoBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
