/*
 * A generated lite message whose dispatch method is i(int, GeneratedMessageLite); the runtime's
 * requests reach it through GeneratedMessage.
 */
package unnamed;

public abstract class GeneratedMessageLite extends GeneratedMessage {
    @Override
    public final Object i(int method, GeneratedMessage argument) {
        return i(method, (GeneratedMessageLite) argument);
    }

    public abstract Object i(int method, GeneratedMessageLite argument);
}
