/*
 * The builder that a generated message hands out for request 5 (new DefaultInstanceWrapper(DEFAULT_INSTANCE)); all
 * its work is MessageBuilderBase's.
 */
package unnamed;

public final class DefaultInstanceWrapper extends MessageBuilderBase {
    public DefaultInstanceWrapper(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
