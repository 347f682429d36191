/*
 * Picks the Russian or the English text by the interface language (UiLanguageHelper).
 */
package unnamed;

import android.content.Context;

public final class LocaleText {
    private LocaleText() {
    }

    public static String pickByUiLanguage(Context context, String russian, String english) {
        return UiLanguageHelper.pickByUiLanguage(context, russian, english);
    }
}
