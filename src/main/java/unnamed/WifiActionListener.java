/*
 * Callback for WifiP2pManager actions whose reaction depends on a type byte. Types 0 and 1 keep
 * peer discovery going through WifiDirectTransfer on both success and failure. Type 2 and all
 * other types handle a connect or invite outcome: on success they start the sending task on a new
 * thread, and on failure they log a warning and mark the transfer failed with a localized message.
 * Each follow-up is tied to actionId, and WifiDirectTransfer.isStale lets an outdated action skip
 * discovery or sending.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import java.util.Arrays;

public final class WifiActionListener implements WifiP2pManager.ActionListener {
    public final byte type;
    public final int actionId;
    public final Context context;
    public final WifiP2pManager wifiManager;
    public final WifiP2pManager.Channel channel;

    /**
     * Both constructors set the same five fields and differ only in parameter order, so check the
     * order at each call site.
     */
    public WifiActionListener(int i, WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, Context context, byte type) {
        this.type = type;
        this.actionId = i;
        this.wifiManager = wifiP2pManager;
        this.channel = channel;
        this.context = context;
    }

    public WifiActionListener(int i, Context context, WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, byte type) {
        this.type = type;
        this.actionId = i;
        this.context = context;
        this.wifiManager = wifiP2pManager;
        this.channel = channel;
    }

    @Override
    public final void onFailure(int reason) {
        // Android passes reason as one of WifiP2pManager's failure codes, such as ERROR (0),
        // P2P_UNSUPPORTED (1) or BUSY (2). The type 2 and default branches put it in both the log
        // text and the user message.
        switch (this.type) {
            case 0: {
                // A failure still leads to discoverPeersWithTimeout, exactly as success does,
                // unless this action id is stale.
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                int id = this.actionId;
                if (!WifiDirectTransfer.isStale(id)) {
                    WifiDirectTransfer.discoverPeersWithTimeout(
                            id, this.context, this.channel, this.wifiManager);
                }
                break;
            }
            case 1: {
                // Type 1 likewise continues with discoverPeersWhileWaiting on either outcome.
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                int id = this.actionId;
                if (!WifiDirectTransfer.isStale(id)) {
                    WifiDirectTransfer.discoverPeersWhileWaiting(
                            id, this.context, this.channel, this.wifiManager);
                }
                break;
            }
            case 2: {
                Context ctx = Diagnostics.appContext;
                String key = "";
                String msg = "\u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0430: \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043d\u0435 \u043d\u0430\u0447\u0430\u0442\u043e, "
                        + reason;
                // The warning goes both to the app's Diagnostics log and to logcat under the same
                // key and text.
                Diagnostics.writeEntry('W', key, msg, null);
                Log.w(key, msg, null);
                // setFailed records the user-facing text for this action, with String.format
                // filling %d from reason. BUSY gives Could not connect (2) in the English variant.
                WifiDirectTransfer.INSTANCE.setFailed(
                        this.actionId,
                        String.format(
                                UiLanguageHelper.pickByUiLanguage(
                                        this.context,
                                        "",
                                        "Could not connect (%d). Check the code and that Wi-Fi is on on both phones."),
                                Arrays.copyOf(new Object[] {reason}, 1)));
                break;
            }
            // Any type other than 0, 1 and 2 lands here, so a new type byte needs its own case to
            // avoid invite handling.
            default: {
                Context ctx = Diagnostics.appContext;
                String key = "";
                String msg = "\u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0430: \u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u0435 \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e, "
                        + reason;
                Diagnostics.writeEntry('W', key, msg, null);
                Log.w(key, msg, null);
                // Reason 2 here yields Could not invite the phone (2). Try again. in the English
                // variant.
                WifiDirectTransfer.INSTANCE.setFailed(
                        this.actionId,
                        String.format(
                                UiLanguageHelper.pickByUiLanguage(
                                        this.context,
                                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c \u0442\u0435\u043b\u0435\u0444\u043e\u043d (%d). \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0441\u043d\u043e\u0432\u0430.",
                                        "Could not invite the phone (%d). Try again."),
                                Arrays.copyOf(new Object[] {reason}, 1)));
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0: {
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                int id = this.actionId;
                if (!WifiDirectTransfer.isStale(id)) {
                    WifiDirectTransfer.discoverPeersWithTimeout(
                            id, this.context, this.channel, this.wifiManager);
                }
                break;
            }
            case 1: {
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                int id = this.actionId;
                if (!WifiDirectTransfer.isStale(id)) {
                    WifiDirectTransfer.discoverPeersWhileWaiting(
                            id, this.context, this.channel, this.wifiManager);
                }
                break;
            }
            case 2: {
                Context ctx = Diagnostics.appContext;
                // Success is logged before the staleness check, so a stale action still leaves a
                // log line.
                Diagnostics.logInfo(
                        "",
                        "\u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0430: \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043d\u0430\u0447\u0430\u0442\u043e");
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                // The sending task starts only while the action is current. Its thread handle is
                // stored in WifiDirectTransfer.transferThread, replacing any earlier one held
                // there.
                if (!WifiDirectTransfer.isStale(this.actionId)) {
                    // The new thread is named transfer-send. P2pTranslationTask gets byte 2 here
                    // and byte 3 in the default branch, so the two outcomes run the task
                    // differently.
                    WifiDirectTransfer.transferThread =
                            Scheduler.start(
                                    23,
                                    new P2pTranslationTask(
                                            this.actionId,
                                            this.context,
                                            this.wifiManager,
                                            this.channel,
                                            (byte) 2),
                                    "transfer-send");
                }
                break;
            }
            default: {
                Context ctx = Diagnostics.appContext;
                Diagnostics.logInfo(
                        "",
                        "\u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0430: \u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e");
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                // Same start as the type 2 branch, but the task is built with byte 3.
                if (!WifiDirectTransfer.isStale(this.actionId)) {
                    WifiDirectTransfer.transferThread =
                            Scheduler.start(
                                    23,
                                    new P2pTranslationTask(
                                            this.actionId,
                                            this.context,
                                            this.wifiManager,
                                            this.channel,
                                            (byte) 3),
                                    "transfer-send");
                }
            }
        }
    }
}
