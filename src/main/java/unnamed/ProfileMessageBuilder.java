/*
 * The builder of ProfileMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class ProfileMessageBuilder extends MessageBuilderBase {
    public ProfileMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
