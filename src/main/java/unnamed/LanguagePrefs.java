/*
 * The translation languages: the primary language and an optional second one ("none" when off),
 * kept in the lang_primary and lang_second preferences. Translations go from Chinese into Russian
 * or English. Without a stored choice the primary language is the app's UI language (Russian when
 * it is Russian, English otherwise) and there is no second language.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LanguagePrefs {
    // (code, name) of each target language.
    public static final List LANGUAGES = Collections.unmodifiableList(Arrays.asList(
            new ValuePair("ru", "Русский"), new ValuePair("en", "English")));
    public static final List languages = LANGUAGES;

    // The language code of a role ("primary" or "second"); "none" for a second language that is off.
    public static String getLanguage(Context context, String role) {
        String stored = PrefsStore.readPref(context, "lang_" + role);
        if (stored != null && (stored.equals("none") ? !role.equals("primary") : isKnown(stored))) {
            return stored;
        }
        if (!role.equals("primary")) {
            return "none";
        }
        return UiLanguageHelper.getUiLanguage(context).equals("ru") ? "ru" : "en";
    }

    public static String get(Context context, String role) {
        return getLanguage(context, role);
    }

    public static String readLanguage(Context context, String role) {
        return getLanguage(context, role);
    }

    public static String selectedCode(Context context, String role) {
        return getLanguage(context, role);
    }

    public static String resolveLanguageCode(Context context, String role) {
        return getLanguage(context, role);
    }

    public static boolean isSecondEnabled(Context context) {
        return !getLanguage(context, "second").equals("none");
    }

    public static boolean isSecondaryEnabled(Context context) {
        return isSecondEnabled(context);
    }

    // True when the second language is the one the app speaks and the primary is not, so a tap
    // shows the second translation first.
    public static boolean isSecondDefault(Context context) {
        String ui = UiLanguageHelper.getUiLanguage(context).equals("ru") ? "ru" : "en";
        return isSecondEnabled(context) && getLanguage(context, "second").equals(ui)
                && !getLanguage(context, "primary").equals(ui);
    }

    // The draft switch, the one language-related setting the overlay depends on besides the two
    // languages.
    public static Boolean getFlag(Context context) {
        return DraftStore.isEnabled(context);
    }

    // The choices offered for a role, names in the UI language; the second role can also be off.
    public static List optionsFor(Context context, String role) {
        ArrayList options = new ArrayList();
        options.add(new ValuePair("ru", UiLanguageHelper.pickByUiLanguage(context, "Русский", "Russian")));
        options.add(new ValuePair("en", UiLanguageHelper.pickByUiLanguage(context, "Английский", "English")));
        if (!role.equals("primary")) {
            options.add(new ValuePair("none", UiLanguageHelper.pickByUiLanguage(context, "Нет", "None")));
        }
        return options;
    }

    static boolean isKnown(String code) {
        for (Object item : LANGUAGES) {
            if (((ValuePair) item).first.equals(code)) {
                return true;
            }
        }
        return false;
    }
}
