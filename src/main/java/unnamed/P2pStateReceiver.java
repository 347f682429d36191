/*
 * Listens, during a Wi-Fi Direct transfer, for this phone's P2P device and for the peer list.
 * The device name goes to WifiDirectTransfer.localDeviceName (a waiting receiver shows it in its
 * hint, so the hint is refreshed); the peers found go to WifiDirectTransfer.availableModels as
 * Peer objects, which the sender's screen lists as buttons while a code-free search runs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.ArrayList;

public final class P2pStateReceiver extends BroadcastReceiver implements WifiP2pManager.PeerListListener {
    public final Context context;
    public final WifiP2pManager manager;
    public final WifiP2pManager.Channel channel;

    public P2pStateReceiver(Context context, WifiP2pManager manager, WifiP2pManager.Channel channel) {
        this.context = context.getApplicationContext();
        this.manager = manager;
        this.channel = channel;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
            if (device != null && device.deviceName != null) {
                WifiDirectTransfer.localDeviceName = device.deviceName;
                synchronized (WifiDirectTransfer.INSTANCE) {
                    if (WifiDirectTransfer.state == TransferState.WAITING && WifiDirectTransfer.pairingCode.length() == 0) {
                        WifiDirectTransfer.statusMessage = WifiDirectTransfer.waitingMessage(this.context);
                    }
                }
            }
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            try {
                this.manager.requestPeers(this.channel, this);
            } catch (Throwable e) {
                Diagnostics.writeEntry('W', "PDDS", "передача: список телефонов недоступен", e);
            }
        }
    }

    @Override
    public final void onPeersAvailable(WifiP2pDeviceList list) {
        ArrayList<Peer> peers = new ArrayList<>();
        if (list != null) {
            for (WifiP2pDevice device : list.getDeviceList()) {
                String name = device.deviceName;
                peers.add(new Peer(name == null || name.isEmpty() ? device.deviceAddress : name, device.deviceAddress));
            }
        }
        WifiDirectTransfer.availableModels = peers;
    }
}
