/*
 * The builder of ListMessage: a mutable copy of the default instance (MessageBuilderBase).
 */
package unnamed;

public final class ListMessageBuilder extends MessageBuilderBase {
    public ListMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
