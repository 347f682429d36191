/*
 * Listener for one Wi-Fi Direct group-creation request, identified by requestId. When an attempt
 * made with prefer5Ghz fails and the request is still current, it logs and asks WifiDirectTransfer
 * to create the group again with the preference off. Every other failure is logged and the request
 * is marked failed with a user-facing message. On success it schedules a BackgroundTask on the
 * main handler and runs the callback unless the request has become stale.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.util.Log;

import java.util.Arrays;

public final class WifiDirectGroupListener implements WifiP2pManager.ActionListener {
    public final boolean prefer5Ghz;
    public final int requestId;
    public final TransferTask callback;
    public final WifiP2pManager manager;
    public final WifiP2pManager.Channel channel;
    public final Context context;

    public WifiDirectGroupListener(int i, TransferTask transferTask, Context context, WifiP2pManager.Channel channel, WifiP2pManager wifiP2pManager, boolean z) {
        this.prefer5Ghz = z;
        this.requestId = i;
        this.callback = transferTask;
        this.manager = wifiP2pManager;
        this.channel = channel;
        this.context = context;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onFailure(int i) {
        Context context = this.context;
        int i2 = this.requestId;
        // The retry passes false, so a listener created with false goes straight to the failure
        // report and the retry is not repeated.
        if (this.prefer5Ghz) {
            WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
            // A stale request is not retried. It falls through to setFailed like any other
            // failure.
            if (!WifiDirectTransfer.isStale(i2)) {
                Context appContext = Diagnostics.appContext;
                String string = "передача: группа 5 ГГц не создана (" + i + "), пробую любой диапазон";
                Diagnostics.writeEntry('W', "", string, null);
                Log.w("", string, null);
                WifiP2pManager wifiP2pManager = this.manager;
                WifiP2pManager.Channel channel = this.channel;
                WifiDirectTransfer.createGroup(this.requestId, this.callback, context, channel, wifiP2pManager, false);
                return;
            }
        }
        Context appContext2 = Diagnostics.appContext;
        String string2 = "передача: группа не создана, " + i;
        Diagnostics.writeEntry('W', "", string2, null);
        Log.w("", string2, null);
        // String.format puts the failure reason code where %d appears in the chosen text.
        // Arrays.copyOf only builds the one-element varargs array.
        WifiDirectTransfer.INSTANCE.setFailed(i2, String.format(UiLanguageHelper.pickByUiLanguage(context, "", "Could not start Wi-Fi Direct (%d). Turn on Wi-Fi and try again."), Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)));
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onSuccess() {
        Context appContext = Diagnostics.appContext;
        String str = "";
        // The "any band" suffix is logged only when prefer5Ghz is false. When it is true, the
        // suffix is the empty str.
        Diagnostics.logInfo(str, "передача: группа создана, " + (this.prefer5Ghz ? str : "любой диапазон"));
        Handler handler = WifiDirectTransfer.mainHandler;
        WifiP2pManager wifiP2pManager = this.manager;
        WifiP2pManager.Channel channel = this.channel;
        // The delayed task is posted, with a delay of 3000, before the stale check. It is
        // therefore scheduled even for a stale request, and only the callback is skipped.
        handler.postDelayed(new BackgroundTask(wifiP2pManager, channel, (byte) 3), 3000L);
        WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
        if (WifiDirectTransfer.isStale(this.requestId)) {
            return;
        }
        this.callback.run();
    }
}
