/*
 * Click handler for one word on the user dictionary screen, with kind choosing the action: kind 0
 * asks for confirmation before deleting, and any other kind opens UserDictActivity for the word.
 * The activity serves as the Context for the dialog, the strings and the intent.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import local.pddassistant.UserDictActivity;

public final class UserDictClickListener implements View.OnClickListener {
    public final byte kind;
    public final UserDictActivity activity;
    public final String word;

    public UserDictClickListener(UserDictActivity userDictActivity, String word, byte kind) {
        this.kind = kind;
        this.activity = userDictActivity;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        String word = this.word;
        Context context = this.activity;
        switch (b) {
            case 0: {
                int none = UserDictActivity.NONE;
                // The message, the button labels and the %s word substitution come from
                // UiLanguageHelper, which picks one of two texts by interface language. The
                // positive button hands the word to a ClearTranslationsListener of kind 5; the
                // negative button only dismisses.
                new AlertDialog.Builder(context).setMessage(String.format(UiLanguageHelper.pickByUiLanguage(context, "\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u00ab%s\u00bb?", "Delete \u201c%s\u201d?"), Arrays.copyOf(new Object[]{word}, 1))).setPositiveButton(UiLanguageHelper.pickByUiLanguage(context, "\u0423\u0434\u0430\u043b\u0438\u0442\u044c", "Delete"), new ClearTranslationsListener(context, word, (byte) 5)).setNegativeButton(UiLanguageHelper.pickByUiLanguage(context, "\u041e\u0442\u043c\u0435\u043d\u0430", "Cancel"), null).show();
                return;
            }
            default: {
                int none = UserDictActivity.NONE;
                // The word travels in the "zh" extra of the launched activity.
                context.startActivity(new Intent(context, UserDictActivity.class).putExtra("zh", word));
                return;
            }
        }
    }
}
