/*
 * Reacts to the result of a Wi-Fi Direct request and starts the next step, unless
 * WifiDirectTransfer.isStale reports the networkId as stale. Mode 0 goes on to
 * WifiDirectTransfer.createGroup with the TransferTask payload. Any other mode calls
 * WifiP2pManager.connect with the WifiP2pConfig payload and a new WifiActionListener in mode 2.
 * onSuccess and onFailure run identical code, so the same step follows however the request ended.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;

public final class P2pConnectListener implements WifiP2pManager.ActionListener {
    /**
     * In mode 0 the payload is a TransferTask, and in any other mode it is a WifiP2pConfig.
     */
    public final byte mode;
    /**
     * Checked with isStale on every callback, so nothing happens for a networkId that isStale
     * reports.
     */
    public final int networkId;
    public final WifiP2pManager manager;
    public final WifiP2pManager.Channel channel;
    public final Object payload;
    public final Context context;

    public P2pConnectListener(int networkId, WifiP2pManager manager, WifiP2pManager.Channel channel, Object payload, Context context, byte mode) {
        this.mode = mode;
        this.networkId = networkId;
        this.manager = manager;
        this.channel = channel;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final void onFailure(int reason) {
        byte mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                WifiDirectTransfer transfer = WifiDirectTransfer.INSTANCE;
                // The stale check runs when the callback arrives, not at construction, so a result
                // that comes after the networkId goes stale is dropped.
                if (!WifiDirectTransfer.isStale(this.networkId)) {
                    TransferTask task = (TransferTask) payload;
                    Context context = this.context;
                    WifiDirectTransfer.createGroup(this.networkId, task, context, this.channel, this.manager, true);
                    return;
                }
                return;
            default:
                WifiDirectTransfer transfer2 = WifiDirectTransfer.INSTANCE;
                int networkId = this.networkId;
                if (!WifiDirectTransfer.isStale(networkId)) {
                    WifiP2pConfig config = (WifiP2pConfig) payload;
                    Context context = this.context;
                    WifiP2pManager manager = this.manager;
                    WifiP2pManager.Channel channel = this.channel;
                    // Chains a new WifiActionListener in mode 2 that carries the same networkId,
                    // context, manager and channel.
                    manager.connect(channel, config, new WifiActionListener(networkId, context, manager, channel, (byte) 2));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess() {
        byte mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                WifiDirectTransfer transfer = WifiDirectTransfer.INSTANCE;
                if (!WifiDirectTransfer.isStale(this.networkId)) {
                    TransferTask task = (TransferTask) payload;
                    Context context = this.context;
                    WifiDirectTransfer.createGroup(this.networkId, task, context, this.channel, this.manager, true);
                    return;
                }
                return;
            default:
                WifiDirectTransfer transfer2 = WifiDirectTransfer.INSTANCE;
                int networkId = this.networkId;
                if (!WifiDirectTransfer.isStale(networkId)) {
                    WifiP2pConfig config = (WifiP2pConfig) payload;
                    Context context = this.context;
                    WifiP2pManager manager = this.manager;
                    WifiP2pManager.Channel channel = this.channel;
                    manager.connect(channel, config, new WifiActionListener(networkId, context, manager, channel, (byte) 2));
                    return;
                }
                return;
        }
    }
}
