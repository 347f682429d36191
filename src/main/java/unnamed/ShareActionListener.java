/*
 * The "Share & send" screen's rows, by code: 0 back, 1 get and pass on the models, 2 dictionary
 * exchange (the personal dictionary, with its share, open and suggest menu), 3 share this app's
 * APK file through the system chooser, 4 speed test, 5 log, 6 phrase list.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import local.pddassistant.DiagActivity;
import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.PhrasesActivity;
import local.pddassistant.ShareSendActivity;
import local.pddassistant.SpeedTestActivity;
import local.pddassistant.UserDictActivity;

public final class ShareActionListener implements Action {
    // The single APK as the models provider serves it (the row is shown for single-APK installs).
    public static final Uri APK_URI = Uri.parse("content://com.hanzap.app.models/apk/0");

    public final byte code;
    public final ShareSendActivity activity;

    public ShareActionListener(ShareSendActivity activity, byte code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ShareSendActivity activity = this.activity;
        switch (code) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, ModelExchangeActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, UserDictActivity.class));
                break;
            case 3: {
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("application/vnd.android.package-archive")
                        .putExtra(Intent.EXTRA_STREAM, APK_URI)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(send,
                        UiLanguageHelper.pickByUiLanguage(activity, "Поделиться приложением", "Share the app")));
                break;
            }
            case 4:
                activity.startActivity(new Intent(activity, SpeedTestActivity.class));
                break;
            case 5:
                activity.startActivity(new Intent(activity, DiagActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, PhrasesActivity.class));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
