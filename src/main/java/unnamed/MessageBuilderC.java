/*
 * The builder of EncoderOptions, TextConfig: a mutable copy of the default instance
 * (MessageBuilderBase).
 */
package unnamed;

public final class MessageBuilderC extends MessageBuilderBase {
    public MessageBuilderC(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
