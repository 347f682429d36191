/*
 * Picks the Russian or the English text by the app's interface language, under the two names the
 * screens call it by.
 */
package unnamed;

import android.content.Context;

public final class LinkHelper {
    private LinkHelper() {
    }

    public static String localized(Context context, String ru, String en) {
        return UiLanguageHelper.pickByUiLanguage(context, ru, en);
    }

    public static String pickByUiLanguage(Context context, String ru, String en) {
        return UiLanguageHelper.pickByUiLanguage(context, ru, en);
    }
}
