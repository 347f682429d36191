/*
 * The builder of ConfigProtoMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class ConfigProtoBuilder extends MessageBuilderBase {
    public ConfigProtoBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
