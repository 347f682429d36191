/*
 * The builder of ConfigProto, ParagraphConfig, ProtoMessageD, ProtoRecordMessage,
 * ProtoSchemaHolder2, ProtoSchemaHolder22, RecognitionResultProto, SampleConfig, ScoreProto,
 * SessionProto: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class InstanceFactory extends MessageBuilderBase {
    public InstanceFactory(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
