/*
 * A generated lite message whose dispatch method is i(int, ao0); the runtime's requests reach it
 * through GeneratedMessage. ao0.d registers the default instance.
 */
package unnamed;

public abstract class ao0 extends GeneratedMessage {
    @Override
    public final Object i(int method, GeneratedMessage argument) {
        return i(method, (ao0) argument);
    }

    public abstract Object i(int method, ao0 argument);
}
