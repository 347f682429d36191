/*
 * The builder of GlossaryProto, ThresholdConfig: a mutable copy of the default instance
 * (MessageBuilderBase).
 */
package unnamed;

public final class MessageBuilderB extends MessageBuilderBase {
    public MessageBuilderB(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
