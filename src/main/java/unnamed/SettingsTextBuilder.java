/*
 * The builder that a generated message hands out for request 5 (new SettingsTextBuilder(DEFAULT_INSTANCE)); all
 * its work is MessageBuilderBase's.
 */
package unnamed;

public final class SettingsTextBuilder extends MessageBuilderBase {
    public SettingsTextBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
