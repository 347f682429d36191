/*
 * Words for the reason codes with which a dictionary entry, name or file is refused (the codes
 * DictionaryFile.checkEntry and the import give, possibly followed by ":" and a detail), in the
 * interface language. An unknown code is shown as it is.
 */
package unnamed;

import android.content.Context;

public final class FileReader {
    private FileReader() {
    }

    /**
     * Cuts the code at its first colon and looks up only the part before it. For a known reason it
     * returns the text UiLanguageHelper.pickByUiLanguage picks from a Russian and an English
     * wording, and the detail after the colon is dropped. For example, "lines:5" gives the
     * line-break text, while an unknown "bad:x" comes back whole as "bad:x". A null code throws
     * NullPointerException.
     */
    public static String localizeError(Context context, String code) {
        // With no colon, indexOf gives -1 and the whole code is used as the reason.
        int colon = code.indexOf(':');
        String reason = colon >= 0 ? code.substring(0, colon) : code;
        switch (reason) {
            case "digits":
                return UiLanguageHelper.pickByUiLanguage(context, "10 и больше цифр подряд — похоже на номер", "10 or more digits in a row — looks like a number");
            case "too_long":
                return UiLanguageHelper.pickByUiLanguage(context, "перевод слишком длинный", "translation is too long");
            case "head_length":
                return UiLanguageHelper.pickByUiLanguage(context, "надпись пустая или длиннее 32 знаков", "label is empty or longer than 32 characters");
            case "url":
                return UiLanguageHelper.pickByUiLanguage(context, "ссылка", "a link");
            case "letters":
                return UiLanguageHelper.pickByUiLanguage(context, "в надписи буквы, кроме иероглифов и латиницы", "label has letters other than Chinese and Latin");
            case "email":
                return UiLanguageHelper.pickByUiLanguage(context, "адрес почты", "an email address");
            case "empty":
                return UiLanguageHelper.pickByUiLanguage(context, "нет перевода", "no translation");
            case "latin":
                return UiLanguageHelper.pickByUiLanguage(context, "в надписи больше 10 латинских букв", "more than 10 Latin letters in the label");
            case "lines":
                return UiLanguageHelper.pickByUiLanguage(context, "в переводе больше 3 переносов строки", "more than 3 line breaks in the translation");
            case "title":
                return UiLanguageHelper.pickByUiLanguage(context, "название", "title");
            case "control":
                return UiLanguageHelper.pickByUiLanguage(context, "служебные символы", "control characters");
            case "no_hanzi":
                return UiLanguageHelper.pickByUiLanguage(context, "в надписи нет иероглифов", "no Chinese characters in the label");
            case "duplicate":
                return UiLanguageHelper.pickByUiLanguage(context, "надпись повторяется", "duplicate label");
            case "not_dictionary":
                return UiLanguageHelper.pickByUiLanguage(context, "слишком много длинных переводов или целых предложений", "too many long translations or whole sentences");
            // This returns the full code with its detail, not the cut reason, so nothing of an
            // unknown code is lost.
            default:
                return code;
        }
    }

    /** The same words, for a refused dictionary name. */
    public static String describe(Context context, String code) {
        // This delegates to localizeError, so a name and an entry refused for the same code get
        // the same words.
        return localizeError(context, code);
    }
}
