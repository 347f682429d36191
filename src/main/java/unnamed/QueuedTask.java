/*
 * A task in a dispatcher's queue, and the pooled HTTP connection that runs requests: it counts the
 * calls using it (allocations, weak references), may be closed to new calls, and remembers since
 * when it has been idle.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayList;

public abstract class QueuedTask implements Runnable {
    public final ArrayList<Reference> allocations = new ArrayList<>();
    public boolean noNewExchanges;
    public long idleAtNanos = Long.MAX_VALUE;
    public long idleSince = System.nanoTime();
    public java.net.Socket socket;
    public final Route route;

    protected QueuedTask(Route route) {
        this.route = route;
    }

    // Where a connection goes: the host of its address.
    public static final class Route {
        public final Address address;

        public Route(Address address) {
            this.address = address;
        }
    }

    public static final class Address {
        public final String host;

        public Address(String host) {
            this.host = host;
        }
    }
}
