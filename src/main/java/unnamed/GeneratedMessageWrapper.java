/*
 * Passes a GeneratedMessage straight to MessageBuilderBase and adds nothing else.
 */
package unnamed;

public final class GeneratedMessageWrapper extends MessageBuilderBase {
    public GeneratedMessageWrapper(GeneratedMessage messageLite) {
        super(messageLite);
    }
}
