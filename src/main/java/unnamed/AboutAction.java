/*
 * The About screen's buttons, by kind: 0 back, 1 share a short description with the site's link
 * (through the system chooser), 2 open the store page to rate the app, 3 the license agreement
 * and 4 the privacy policy on the site (English pages under en/).
 */
package unnamed;

import android.content.Intent;

import local.pddassistant.AboutActivity;

public final class AboutAction implements Action {
    public final byte kind;
    public final AboutActivity activity;

    public AboutAction(AboutActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke() {
        AboutActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1: {
                String text = UiLanguageHelper.pickByUiLanguage(activity,
                        "Hanzap — перевод китайского с экрана и с фото: https://app.example/",
                        "Hanzap — Chinese translation for screens and photos: https://app.example/en/");
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text);
                try {
                    activity.startActivity(Intent.createChooser(send, null));
                } catch (Throwable ignored) {
                    // Nothing can share text: the tap does nothing.
                }
                break;
            }
            case 2:
                InstallSourceHelper.openStorePage(activity);
                break;
            case 3:
                AboutActivity.openSite(activity, "terms");
                break;
            default:
                AboutActivity.openSite(activity, "privacy");
                break;
        }
        return UnitValue.INSTANCE;
    }
}
