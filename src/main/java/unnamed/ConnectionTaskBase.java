/*
 * A step of a service connection, run when the connection is ready; source is the task it\n * completes.
 */
package unnamed;

public abstract class ConnectionTaskBase implements Runnable {
    public final CompletionSource source;

    public ConnectionTaskBase(CompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
