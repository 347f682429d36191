/*
 * Pool bookkeeping for idle connections: a shared cached thread pool runs cleanup work, and the
 * pool keeps a deque of connections, a cleanup task and a flag for whether cleanup is scheduled.
 * cleanup() prunes an individual connection's allocation references whose targets were
 * garbage-collected. It logs each one as a leak and reports how many allocations remain.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class IdleConnectionPool {
    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue, so each task is handed
     * straight to a thread; a thread idle for 60 seconds exits.
     */
    public static final ThreadPoolExecutor executor;

    static {
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        byte[] bytes = Charsets2.EMPTY_BYTES;
        NamedThreadFactory threadFactory = new NamedThreadFactory("OkHttp ConnectionPool", (byte) 1);
        TimeUnit unit = TimeUnit.SECONDS;
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
    }

    public boolean cleanupScheduled;
    public final SwitchTask2 cleanupTask = new SwitchTask2(this, (byte) 2);
    public final ArrayDeque connections = new ArrayDeque();
    public final MultiTypeHolder routeDatabase = new MultiTypeHolder((byte) 13);

    public final byte maxIdle;
    public final long keepAliveNanos;

    public IdleConnectionPool() {

        this.maxIdle = 5;
        // 300,000,000,000 ns is 300 seconds, five minutes.
        this.keepAliveNanos = 300000000000L;


    }

    /**
     * Returns the number of live allocations left. A leak also sets noNewExchanges, so the
     * connection takes no new exchanges.
     */
    public final int cleanup(QueuedTask connection, long now) {
        ArrayList allocations = connection.allocations;
        int i = 0;
        while (i < allocations.size()) {
            Reference reference = (Reference) allocations.get(i);

            if (reference.get() == null) {
                LoggingHolder.logger.warning("A connection to " + connection.route.address.host + " was leaked. Did you forget to close a response body?");
                allocations.remove(i);
                connection.noNewExchanges = true;
                if (allocations.isEmpty()) {
                    // Backdating idleAtNanos by the full keep-alive makes the connection count as
                    // already expired once its last allocation has leaked.
                    connection.idleAtNanos = now - this.keepAliveNanos;
                    return 0;
                }
            } else {
                i++;
            }
        }
        return allocations.size();
    }
}
