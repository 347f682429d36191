/*
 * Builder-style wrapper that passes a message straight to its base class.
 */
package unnamed;

public final class ProtoWrapper extends MessageBuilderBase {
    public ProtoWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
