/*
 * Posted to the main thread when a transfer's worker ends, whether it failed or not: the end of a
 * receive (kind 1), a send over an accepted socket (3), a client connection (0) or a group
 * owner's server socket (2). While no newer transfer has started, it releases what the run held:
 * the P2P receiver, channel and group, and after a client connection (kind 0) also the temporary
 * Wi-Fi network of the pre-Android-10 path.
 */
package unnamed;

public final class FailureTask implements Runnable {
    public final byte kind;
    public final int generation;

    public FailureTask(int generation, byte kind) {
        this.kind = kind;
        this.generation = generation;
    }

    @Override
    public final void run() {
        if (WifiDirectTransfer.isStale(this.generation)) {
            return;
        }
        WifiDirectTransfer.cleanupP2p();
        if (this.kind == 0 && WifiDirectTransfer.appContext != null) {
            WifiDirectTransfer.restoreWifiNetwork(WifiDirectTransfer.appContext);
        }
    }
}
