/*
 * The positive buttons of the Wi-Fi transfer screen's dialogs. Kind 0, "Turn on" in the Wi-Fi
 * dialog: opens the system Wi-Fi settings (apps can't switch Wi-Fi on themselves from Android 10
 * on). Kind 1, "Stop" while a transfer runs: cancels the transfer and closes the screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import local.pddassistant.ModelTransferActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final byte kind;
    public final ModelTransferActivity activity;

    public DialogClickListener2(ModelTransferActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 0) {
            try {
                this.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Throwable e) {
                Diagnostics.writeEntry('W', "PDDS", "передача: настройки Wi-Fi не открылись", e);
            }
            return;
        }
        WifiDirectTransfer.INSTANCE.cancel(this.activity.getApplicationContext());
        this.activity.finish();
    }
}
