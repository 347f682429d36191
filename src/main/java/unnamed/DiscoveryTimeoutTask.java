/*
 * Runs when a round of Wi-Fi Direct peer discovery has timed out, and starts the next round while
 * the same transfer still needs it. Kind 0: a code-free receiver that is still WAITING stays
 * discoverable (WifiDirectTransfer.discoverPeersWhileWaiting, 60 s rounds). Kind 1: a sender that
 * is still searching (CONNECTING with discovery allowed) keeps looking for phones
 * (discoverPeersWithTimeout, 30 s rounds; that method checks the state itself).
 */
package unnamed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

public final class DiscoveryTimeoutTask implements Runnable {
    public final byte kind;
    public final int generation;
    public final WifiP2pManager manager;
    public final WifiP2pManager.Channel channel;
    public final Context context;

    public DiscoveryTimeoutTask(int generation, WifiP2pManager manager, WifiP2pManager.Channel channel, Context context, byte kind) {
        this.kind = kind;
        this.generation = generation;
        this.manager = manager;
        this.channel = channel;
        this.context = context;
    }

    @Override
    public final void run() {
        if (WifiDirectTransfer.isStale(this.generation)) {
            return;
        }
        if (this.kind == 0) {
            WifiDirectTransfer.discoverPeersWhileWaiting(this.generation, this.context, this.channel, this.manager);
        } else {
            WifiDirectTransfer.discoverPeersWithTimeout(this.generation, this.context, this.channel, this.manager);
        }
    }
}
