/*
 * Holds several providers; closing it closes only the Dispatcher obtained from resource and leaves
 * the other fields untouched.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableBundle extends AppComponent implements Closeable {
    public LazySource source;
    public ResultHolder2 handle;
    public LazySource writer;
    public LazySource resource;
    public Provider reader;

    @Override
    public final void close() {
        ((Dispatcher) this.resource.get()).close();
    }
}
