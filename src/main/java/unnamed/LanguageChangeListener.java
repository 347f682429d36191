/*
 * Handles a value chosen for one of two language slots, "primary" or "second", and keeps the two
 * from holding the same language. It saves the choice and then posts an Animator with the captured
 * list, map and callback to the activity's UI handler.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import local.pddassistant.SettingsActivity;

public final class LanguageChangeListener implements EditListener {
  public final SettingsActivity activity;
  public final String languageKey;
  public final List languages;
  public final HashMap values;
  public final ThemeColors callback;

  public LanguageChangeListener(SettingsActivity activity, String languageKey, List languages, HashMap values, ThemeColors callback) {
    this.activity = activity;
    this.languageKey = languageKey;
    this.languages = languages;
    this.values = values;
    this.callback = callback;
  }

  @Override
  public Object accept(Object newValue) {
    w40 unit = w40.a;
    SettingsActivity activity = this.activity;
    String languageKey = this.languageKey;
    List languages = this.languages;
    HashMap values = this.values;
    ThemeColors callback = this.callback;
    String langValue = (String) newValue;
    // The opposite slot; any key other than "primary" maps to "primary".
    String prefKey = languageKey.equals("primary") ? "second" : "primary";
    // Swap case: with primary "ru" and second "en", picking "en" for primary writes "ru" to second
    // and "en" to primary. Choosing "none" never swaps.
    if (!langValue.equals("none")
        && LanguagePrefs.getLanguage(activity, prefKey).equals(langValue)) {
      String swapLang = LanguagePrefs.getLanguage(activity, languageKey);
      if (swapLang.equals("none")) {
        swapLang = null;
      }
      // When this slot held "none" there is nothing to swap back, so the first entry of
      // LanguagePrefs.languages that differs from the choice is used; if none differs,
      // NoSuchElementException.
      if (swapLang == null) {
        // take the first language that differs from the newly chosen one
        Iterator iterator = LanguagePrefs.languages.iterator();
        et lang;
        do {
          if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
          }
          lang = (et) iterator.next();
        } while (ObjectUtils.equal(lang.a, langValue));
        swapLang = (String) lang.a;
      }
      PrefsStore.writePref(activity, "lang_" + prefKey, swapLang);
    }
    PrefsStore.writePref(activity, "lang_" + languageKey, langValue);

    activity.uiHandler.post(new Animator(languages, values, callback, activity, (byte) 5));
    return unit;
  }
}
