/*
 * Handles the outcome of a Wi-Fi Direct request, with kind choosing between two behaviours. For
 * kind 0, failure logs a warning, stores it with Diagnostics and marks the transfer failed with a
 * user message, while success does nothing. For any other kind, failure only logs and stores the
 * warning, and success refreshes the transfer's status message.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import java.util.Arrays;

public final class WifiP2pActionListener implements WifiP2pManager.ActionListener {
    public final byte kind;
    public final int transferId;
    public final Context context;

    public WifiP2pActionListener(byte kind, int transferId, Context context) {
        this.kind = kind;
        this.transferId = transferId;
        this.context = context;
    }

    private final void noOp() {}

    @Override
    public final void onFailure(int reason) {
        switch (this.kind) {
            case 0:
                String message = "передача: поиск не начат, " + reason;
                Diagnostics.storeError('W', "", message, null);
                Log.w("", message, null);
                // The reason code fills the %d placeholder in whichever text pickByUiLanguage
                // returns.
                WifiDirectTransfer.INSTANCE.setFailed(this.transferId, String.format(UiLanguageHelper.pickByUiLanguage(this.context, "", "Could not start the search (%d). Turn on Wi-Fi and try again."), Arrays.copyOf(new Object[]{Integer.valueOf(reason)}, 1)));
                return;
            default:
                String message2 = "передача: поиск не начат, " + reason;
                Diagnostics.storeError('W', "", message2, null);
                Log.w("", message2, null);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                return;
            default:
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                int i = this.transferId;
                Context context = this.context;
                // Locking INSTANCE makes the staleness check and the write a single step for any
                // other code that also synchronizes on it.
                synchronized (wifiDirectTransfer) {
                    // Leaves statusMessage untouched when isStale reports this transfer id as
                    // stale.
                    if (!WifiDirectTransfer.isStale(i)) {
                        WifiDirectTransfer.statusMessage = WifiDirectTransfer.waitingMessage(context);
                    }
                }
                return;
        }
    }
}
