/*
 * Task that records a pending connection under the manager's lock, schedules work on that
 * connection's executor, counts the connect attempt and then reports the connection through the
 * callback.
 */
package unnamed;

public final class ConnectTask extends ConnectionTaskBase {
    public final CompletionSource connection;
    public final Callback2 callback;
    public final ConnectionManager manager;

    /**
     * The first source goes to the base class; the second becomes the connection this task records
     * and schedules on.
     */
    public ConnectTask(ConnectionManager connectionManager, CompletionSource connection, CompletionSource connection2, Callback2 callback) {
        super(connection);
        this.connection = connection2;
        this.callback = callback;
        this.manager = connectionManager;
    }

    @Override
    public final void execute() {
        // All four steps run under one lock, so other holders of manager.lock see the list,
        // counter and callback updated together.
        synchronized (this.manager.lock) {
            this.manager.pendingConnections.add(this.connection);
            CompletionSource compVar = this.connection;
            compVar.executor.execute(new DictionarySuggestionHelper(this.manager, compVar, (byte) 21));
            // getAndIncrement returns the old count: the first call sees 0 and logs nothing, and a
            // second call sees 1 and logs.
            if (this.manager.connectCount.getAndIncrement() > 0) {
                this.manager.logger.log("Already connected to the service.");
            }
            ConnectionManager.onConnected(this.manager, this.callback);
        }
    }
}
