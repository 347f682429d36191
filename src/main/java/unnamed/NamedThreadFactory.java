/*
 * Makes threads with the given name; made with daemon 1, the threads are daemon threads, so they
 * do not keep the process alive.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public final boolean daemon;

    public NamedThreadFactory(String name) {
        this.name = name;
        this.daemon = false;
    }

    public NamedThreadFactory(String name, byte daemon) {
        this.name = name;
        this.daemon = daemon == 1;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
