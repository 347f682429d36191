/*
 * The builder of ConfigMessage, ConfigMessage3: a mutable copy of the default instance
 * (MessageBuilderBase).
 */
package unnamed;

public final class ConfigMessageBuilder extends MessageBuilderBase {
    public ConfigMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
