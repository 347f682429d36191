/*
 * The event transport graph as TransportRuntime keeps it: runtimeProvider gives the runtime.
 */
package unnamed;

public abstract class AppComponent {
    public LazySource runtimeProvider;
}
