/*
 * The builder of ScaleMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class ScaleMessageBuilder extends MessageBuilderBase {
    public ScaleMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
