/*
 * The builder that a generated message hands out for request 5 (new ConfigBuilder(DEFAULT_INSTANCE)); all
 * its work is MessageBuilderBase's.
 */
package unnamed;

public final class ConfigBuilder extends MessageBuilderBase {
    public ConfigBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
