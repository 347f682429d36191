/*
 * Action that, when called, shows a progress dialog that cannot be cancelled, telling the user the
 * dictionary is being signed. It then starts a background thread running UserDictTask with the
 * words, the dictionary name, that dialog and the finishOnDone flag. call builds views and shows a
 * dialog, so it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.ScrollView;

import java.util.List;

import local.pddassistant.UserDictActivity;

public final class SignDictionaryTask
implements Action {
    public final UserDictActivity activity;
    public final boolean finishOnDone;
    public final String dictName;
    public final List words;

    public SignDictionaryTask(UserDictActivity userDictActivity, List list, String string, boolean bl) {
        this.activity = userDictActivity;
        this.words = list;
        this.dictName = string;
        this.finishOnDone = bl;
    }

    @Override
    public final Object call() {
        int none = UserDictActivity.NONE;
        UserDictActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ScrollView scrollView = new ScrollView(activity);
        // Each padding value re-reads activity.ui and checks it again. If it is null
        // at any point, the method ends with uj.e("k") and throw null, and nothing is shown.
        ThemedViewFactory factory = activity.ui;
        if (factory != null) {
            int left = factory.dp(24.0f);
            ThemedViewFactory factory2 = activity.ui;
            if (factory2 != null) {
                int top = factory2.dp(20.0f);
                ThemedViewFactory factory3 = activity.ui;
                if (factory3 != null) {
                    int right = factory3.dp(24.0f);
                    ThemedViewFactory factory4 = activity.ui;
                    if (factory4 != null) {
                        // Padding is 24, 20, 24 and 4 dp for left, top, right and bottom,
                        // converted through ThemedViewFactory.dp.
                        scrollView.setPadding(left, top, right, factory4.dp(4.0f));
                        ThemedViewFactory factory5 = activity.ui;
                        if (factory5 == null) {
                            uj.e("k");
                            throw null;
                        }
                        // The label text is picked by UI language, in Russian or English.
                        scrollView.addView(ThemedViewFactory.createLabel(factory5, UiLanguageHelper.pickByUiLanguage(activity, "Подписываю словарь…", "Signing the dictionary…"), 19.0f, 0, 12));
                        // setCancelable(false) stops the user from dismissing the dialog while the
                        // thread runs.
                        AlertDialog dialog = builder.setView(scrollView).setCancelable(false).show();
                        // The work runs off the UI thread, and call returns w40.a at once without
                        // waiting for it.
                        new Thread(new UserDictTask(activity, this.words, this.dictName, dialog, this.finishOnDone)).start();
                        return w40.a;
                    }
                }
            }
        }
        uj.e("k");
        throw null;
    }
}
