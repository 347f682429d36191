/*
 * The builder of EnabledMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class EnabledMessageBuilder extends MessageBuilderBase {
    public EnabledMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
