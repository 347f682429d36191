/*
 * The builder of ActionMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class ActionMessageBuilder extends MessageBuilderBase {
    public ActionMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
