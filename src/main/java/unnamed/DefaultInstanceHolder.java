/*
 * The builder of AssetManifestMessage, ConfigMessage4.2, ConfigMessage5, DefaultMessage,
 * NameConfig, ResultProto: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class DefaultInstanceHolder extends MessageBuilderBase {
    public DefaultInstanceHolder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
