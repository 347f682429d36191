/*
 * A step of a service connection posted to its handler, by kind: 0 runs after a request left the
 * pending set and notes, once none is left, that the service is no longer needed.
 */
package unnamed;

public final class ConnectionRunnable implements Runnable {
    public final ConnectionManager manager;
    public final int kind;

    public ConnectionRunnable(ConnectionManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                synchronized (this.manager.lock) {
                    if (this.manager.pendingSources.isEmpty()) {
                        this.manager.logger.log("Unbind from service.");
                    }
                }
                return;
            default:
                throw new IllegalStateException("ConnectionRunnable kind " + this.kind);
        }
    }
}
