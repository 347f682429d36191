/*
 * The builder of ValueMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class ValueMessageBuilder extends MessageBuilderBase {
    public ValueMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
