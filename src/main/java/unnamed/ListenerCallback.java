/*
 * A Runnable that, when run, calls deliver on the stored ClientRequest with the index captured at
 * construction.
 */
package unnamed;

public final class ListenerCallback implements Runnable {
    public final ClientRequest listener;
    public final int index;

    public ListenerCallback(ClientRequest request, int input) {
        this.listener = request;
        this.index = input;
    }

    @Override
    public final void run() {
        this.listener.deliver(this.index);
    }
}
