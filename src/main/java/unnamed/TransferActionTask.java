/*
 * Runs one ModelTransferActivity operation chosen by a byte code fixed at construction. Code 0
 * returns the send flag and every other code returns Done.INSTANCE. Codes 1 to 3 call into the
 * activity, code 4 opens Wi-Fi settings with a fallback, and any other code cancels the
 * WifiDirectTransfer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import local.pddassistant.ModelTransferActivity;

public final class TransferActionTask implements Action {
    public final byte action;
    public final ModelTransferActivity activity;

    public TransferActionTask(ModelTransferActivity modelTransferActivity, byte action) {
        this.action = action;
        this.activity = modelTransferActivity;
    }

    @Override
    public final Object run() {
        byte action = this.action;
        ModelTransferActivity modelTransferActivity = this.activity;
        switch (action) {
            case 0: {
                int ignored = ModelTransferActivity.NO_VALUE;
                // Reads the boolean extra send from the activity's intent, giving false when the
                // extra is absent.
                return Boolean.valueOf(modelTransferActivity.getIntent().getBooleanExtra("send", false));
            }
            case 1: {
                int ignored = ModelTransferActivity.NO_VALUE;
                modelTransferActivity.confirmStop();
                return Done.INSTANCE;
            }
            case 2: {
                int ignored = ModelTransferActivity.NO_VALUE;
                modelTransferActivity.startConnect();
                return Done.INSTANCE;
            }
            case 3: {
                int ignored = ModelTransferActivity.NO_VALUE;
                modelTransferActivity.findPhones();
                return Done.INSTANCE;
            }
            case 4: {
                int ignored = ModelTransferActivity.NO_VALUE;
                // Names the settings app's Wi-Fi Direct screen by explicit class; where it does
                // not exist, startActivity throws and the catch below runs.
                Intent intent = new Intent().setClassName("com.android.settings", "com.android.settings.Settings$WifiP2pSettingsActivity");
                try {
                    modelTransferActivity.startActivity(intent);
                } catch (Exception e) {
                    // Without a Wi-Fi Direct settings page, fall back to the general Wi-Fi settings.
                    Context context = Diagnostics.appContext;
                    String message = SchemaBuilder.concat("передача: страницы Wi-Fi Direct нет (", e.getClass().getSimpleName(), "), открываю Wi-Fi");
                    // The warning, naming the exception class, goes both to AppLog and to logcat
                    // under the tag PDDS.
                    Diagnostics.writeEntry('W', "PDDS", message, null);
                    Log.w("PDDS", message, null);
                    try {
                        // A failure here is swallowed, so the action can end without opening any
                        // screen.
                        modelTransferActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    } catch (Exception fallbackError) {
                    }
                }
                return Done.INSTANCE;
            }
            default: {
                int ignored = ModelTransferActivity.NO_VALUE;
                // Every code outside 0 to 4 lands here, and cancel receives the application
                // context rather than the activity.
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                Context applicationContext = modelTransferActivity.getApplicationContext();
                wifiDirectTransfer.cancel(applicationContext);
                return Done.INSTANCE;
            }
        }
    }
}
