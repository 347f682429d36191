/*
 * A Play services API call waiting to run once its client connects.
 */
package unnamed;

public final class PendingCall {
    public final Runnable call;

    public PendingCall(Runnable call) {
        this.call = call;
    }
}
