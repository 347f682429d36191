/*
 * Holds several providers; closing it closes only the Dispatcher obtained from resource and leaves
 * the other fields untouched.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableBundle implements Closeable {
    public Provider source;
    public ResultHolder2 handle;
    public Provider writer;
    public Provider resource;
    public Provider reader;

    @Override
    public final void close() {
        ((Dispatcher) this.resource.get()).close();
    }
}
