/*
 * Receives the answer of WifiP2pManager.requestConnectionInfo for WifiDirectTransfer
 * .getConnectionInfo: stores the info, marks it done and wakes the thread waiting on the monitor.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

public final class ConnectionInfoCallback implements WifiP2pManager.ConnectionInfoListener {
    public final Object monitor;
    public final ValueHolder result;
    public final FlagHolder done;

    public ConnectionInfoCallback(Object monitor, ValueHolder result, FlagHolder done) {
        this.monitor = monitor;
        this.result = result;
        this.done = done;
    }

    @Override
    public final void onConnectionInfoAvailable(WifiP2pInfo info) {
        synchronized (this.monitor) {
            this.result.value = info;
            this.done.value = true;
            this.monitor.notifyAll();
        }
    }
}
