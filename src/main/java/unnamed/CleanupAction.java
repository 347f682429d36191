/*
 * The action a cleaner runs for a collected referent; the kind picks what is released. Kind 3
 * is the cleaner's own registration (ServiceRegistry role 10): the cleaner holds nothing else,
 * so its collection only lets the worker thread finish, which it does once the set is empty.
 */
package unnamed;

public final class CleanupAction implements Runnable {
    public final byte kind;

    public CleanupAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
            default:
                // Nothing to release besides the reference itself, which clean has removed.
                break;
        }
    }
}
