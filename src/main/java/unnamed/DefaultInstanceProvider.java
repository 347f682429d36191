/*
 * The builder of ConfigMessage.2, GeneratedProtoMessage, ModelPreferences, NameMessage, P2pConfig,
 * PeerConfigMessage, ProtoMessage, SettingsMessage3: a mutable copy of the default instance
 * (MessageBuilderBase).
 */
package unnamed;

public final class DefaultInstanceProvider extends MessageBuilderBase {
    public DefaultInstanceProvider(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
