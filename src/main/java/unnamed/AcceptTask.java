/*
 * The code-free Wi-Fi Direct start, run by WifiDirectTransfer.initP2p with the opened manager and
 * channel. Both kinds first listen for this phone's name and the peer list (P2pStateReceiver).
 * Kind 0, the sender's "Find a phone nearby": discovery rounds, whose peers the screen lists.
 * Kind 1, a receiver before Android 10: it stays discoverable, shows how to find it, and a worker
 * thread waits up to 15 minutes for the group that the sender's invitation forms
 * (P2pTranslationTask kind 0), then receives.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

public final class AcceptTask implements BinaryOperation {
    public final byte kind;
    public final int generation;
    public final Context context;

    public AcceptTask(byte kind, int generation, Context context) {
        this.kind = kind;
        this.generation = generation;
        this.context = context;
    }

    @Override
    public final Object apply(Object first, Object second) {
        WifiP2pManager manager = (WifiP2pManager) first;
        WifiP2pManager.Channel channel = (WifiP2pManager.Channel) second;
        int gen = this.generation;
        if (WifiDirectTransfer.isStale(gen)) {
            return UnitValue.INSTANCE;
        }
        WifiDirectTransfer.registerStateReceiver(this.context, manager, channel);
        if (this.kind == 0) {
            WifiDirectTransfer.discoverPeersWithTimeout(gen, this.context, channel, manager);
        } else {
            synchronized (WifiDirectTransfer.INSTANCE) {
                if (!WifiDirectTransfer.isStale(gen)) {
                    WifiDirectTransfer.statusMessage = WifiDirectTransfer.waitingMessage(this.context);
                }
            }
            WifiDirectTransfer.discoverPeersWhileWaiting(gen, this.context, channel, manager);
            WifiDirectTransfer.transferThread = Scheduler.start(23,
                    new P2pTranslationTask(gen, this.context, manager, channel, (byte) 0), "transfer-receive");
        }
        return UnitValue.INSTANCE;
    }
}
