/*
 * The receiver's start from Android 10 on, run by WifiDirectTransfer.initP2p with the opened
 * manager and channel: any old group is removed, then the group named by the pairing code is
 * created (P2pConnectListener kind 0 → WifiDirectTransfer.createGroup, 5 GHz first), and once it
 * stands the TransferTask waits for the sender.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;

public final class ConnectTask2 implements BinaryOperation {
    public final int generation;
    public final TransferTask task;
    public final Context context;

    public ConnectTask2(int generation, TransferTask task, Context context) {
        this.generation = generation;
        this.task = task;
        this.context = context;
    }

    @Override
    public final Object apply(Object first, Object second) {
        WifiP2pManager manager = (WifiP2pManager) first;
        WifiP2pManager.Channel channel = (WifiP2pManager.Channel) second;
        if (!WifiDirectTransfer.isStale(this.generation)) {
            manager.removeGroup(channel, new P2pConnectListener(this.generation, manager, channel, this.task, this.context, (byte) 0));
        }
        return UnitValue.INSTANCE;
    }
}
