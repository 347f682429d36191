/*
 * Menu action for UserDictActivity, with the behaviour chosen by actionId. Ids 0 and 1 close the
 * activity, and 2 opens the export dialog. Id 3 opens DictImportActivity to pick a dictionary, and
 * any other id starts the dictionary upload flow. Every path that completes returns w40.a. A path
 * that needs activity.ui while it is null ends in uj.e("") followed by throw null.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Arrays;
import java.util.Map;

import local.pddassistant.DictImportActivity;
import local.pddassistant.UserDictActivity;

import org.json.JSONObject;

public final class UserDictMenuAction implements Action {
    public final byte actionId;
    public final UserDictActivity activity;

    public UserDictMenuAction(UserDictActivity userDictActivity, byte b) {
        this.actionId = b;
        this.activity = userDictActivity;
    }

    @Override
    public final Object call() {
        switch (this.actionId) {
            case 0:
                UserDictActivity userDictActivity = this.activity;
                w40 unit = w40.a;
                int i = UserDictActivity.NONE;
                userDictActivity.finish();
                return unit;
            case 1:
                UserDictActivity userDictActivity2 = this.activity;
                w40 unit2 = w40.a;
                int i2 = UserDictActivity.NONE;
                userDictActivity2.finish();
                return unit2;
            case 2:
                w40 unit3 = w40.a;
                UserDictActivity activity = this.activity;
                int i3 = UserDictActivity.NONE;
                // Returns null when the stored dictionary cannot be read; otherwise a pair whose a
                // is the entry map and whose b is the raw JSON.
                final et readCacheOrNull = UserDictionary.INSTANCE.readCacheOrNull(activity);
                if (readCacheOrNull == null) {
                    String pickByUiLanguage = UiLanguageHelper.pickByUiLanguage(activity, "Не удалось прочитать словарь. Попробуйте ещё раз.", "Could not read the dictionary. Try again.");
                    ThemedViewFactory themedViewFactory = activity.ui;
                    if (themedViewFactory != null) {
                        activity.showDialog(themedViewFactory.highlightColor, pickByUiLanguage);
                        return unit3;
                    }
                } else {
                    // Both values are declared final because the dialog below is built from them.
                    final Map map = (Map) readCacheOrNull.a;
                    final JSONObject jSONObject = (JSONObject) readCacheOrNull.b;
                    // An empty map skips the form and falls through to the "dictionary is empty"
                    // message further down.
                    if (!map.isEmpty()) {
                        // The "entries" object decides whether the "only my entries" switch is
                        // offered; a missing object yields null.
                        final JSONObject optJSONObject = jSONObject.optJSONObject("entries");
                        ThemedViewFactory themedViewFactory2 = activity.ui;
                        if (themedViewFactory2 != null) {
                            LinearLayout createVerticalLayout = themedViewFactory2.createVerticalLayout(0);
                            ThemedViewFactory themedViewFactory3 = activity.ui;
                            if (themedViewFactory3 != null) {
                                // The layout padding is 24, 20, 24 and 4 dp for left, top, right
                                // and bottom; each step rechecks activity.ui.
                                int dp = themedViewFactory3.dp(24.0f);
                                ThemedViewFactory themedViewFactory4 = activity.ui;
                                if (themedViewFactory4 != null) {
                                    int dp2 = themedViewFactory4.dp(20.0f);
                                    ThemedViewFactory themedViewFactory5 = activity.ui;
                                    if (themedViewFactory5 != null) {
                                        int dp3 = themedViewFactory5.dp(24.0f);
                                        ThemedViewFactory themedViewFactory6 = activity.ui;
                                        if (themedViewFactory6 != null) {
                                            createVerticalLayout.setPadding(dp, dp2, dp3, themedViewFactory6.dp(4.0f));
                                            ThemedViewFactory themedViewFactory7 = activity.ui;
                                            if (themedViewFactory7 != null) {
                                                createVerticalLayout.addView(ThemedViewFactory.createLabel(themedViewFactory7, UiLanguageHelper.pickByUiLanguage(activity, "Название словаря (можно не писать)", "Dictionary name (optional)"), 19.0f, 0, 4));
                                                final EditText editText = new EditText(activity);
                                                editText.setTextSize(16.0f);
                                                ThemedViewFactory themedViewFactory8 = activity.ui;
                                                if (themedViewFactory8 != null) {
                                                    editText.setTextColor(themedViewFactory8.textPrimary);
                                                    editText.setInputType(16385);
                                                    // The optional dictionary name is capped at 40
                                                    // characters.
                                                    editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(40)});
                                                    editText.setHint(UiLanguageHelper.pickByUiLanguage(activity, "Например, «Карго: доставка»", "For example, “Cargo: delivery”"));
                                                    createVerticalLayout.addView(editText);
                                                    // One BoolHolder is shared by the switch's
                                                    // FlagSetter and both export listeners, so the
                                                    // switch state reaches whichever export button is
                                                    // pressed.
                                                    final BoolHolder boolHolder = new BoolHolder();
                                                    // The switch appears only when "entries" exists and
                                                    // holds at least one key; otherwise the holder keeps
                                                    // its initial value for the export.
                                                    if (optJSONObject != null && optJSONObject.length() > 0) {
                                                        ThemedViewFactory themedViewFactory9 = activity.ui;
                                                        if (themedViewFactory9 != null) {
                                                            createVerticalLayout.addView(themedViewFactory9.createSwitchRow(UiLanguageHelper.pickByUiLanguage(activity, "Только мои записи (без полученных от других)", "Only my entries (without received ones)"), false, new FlagSetter(boolHolder, (byte) 1)));
                                                        } else {
                                                            uj.e("");
                                                            throw null;
                                                        }
                                                    }
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                    ScrollView scrollView = new ScrollView(activity);
                                                    // The form sits in a ScrollView so it can scroll
                                                    // when the dialog is taller than the screen.
                                                    scrollView.addView(createVerticalLayout);
                                                    // Share uses ExportDialogListener mode 0 and Save to
                                                    // file uses mode 1, both reading the name field and
                                                    // the holder. Cancel has a null listener and only
                                                    // dismisses the dialog.
                                                    builder.setView(scrollView).setPositiveButton(UiLanguageHelper.pickByUiLanguage(activity, "", "Share"), new ExportDialogListener(activity, editText, boolHolder, (byte) 0)).setNeutralButton(UiLanguageHelper.pickByUiLanguage(activity, "Сохранить в файл", "Save to file"), new ExportDialogListener(activity, editText, boolHolder, (byte) 1)).setNegativeButton(UiLanguageHelper.pickByUiLanguage(activity, "", "Cancel"), null).show();
                                                    return unit3;
                                                }
                                                uj.e("");
                                                throw null;
                                            }
                                            uj.e("");
                                            throw null;
                                        }
                                        uj.e("");
                                        throw null;
                                    }
                                    uj.e("");
                                    throw null;
                                }
                                uj.e("");
                                throw null;
                            }
                            uj.e("");
                            throw null;
                        }
                        uj.e("");
                        throw null;
                    }
                    // Reached only for an empty entry map; an unreadable dictionary gets the error
                    // message above instead.
                    String pickByUiLanguage2 = UiLanguageHelper.pickByUiLanguage(activity, "Словарь пока пуст.", "The dictionary is empty.");
                    ThemedViewFactory themedViewFactory10 = activity.ui;
                    if (themedViewFactory10 != null) {
                        activity.showDialog(themedViewFactory10.textSecondary, pickByUiLanguage2);
                        return unit3;
                    }
                }
                // Reached when a read-error or empty-dictionary message cannot be shown because
                // activity.ui is null.
                uj.e("");
                throw null;
            case 3:
                w40 unit4 = w40.a;
                UserDictActivity userDictActivity3 = this.activity;
                int i4 = UserDictActivity.NONE;
                // Opens the import screen rather than finishing this one, so the user comes back
                // here afterwards.
                userDictActivity3.startActivity(new Intent(userDictActivity3, (Class<?>) DictImportActivity.class).setAction("com.hanzap.app.PICK_DICT"));
                return unit4;
            default:
                UserDictActivity userDictActivity4 = this.activity;
                w40 unit5 = w40.a;
                int i5 = UserDictActivity.NONE;
                // The dictionary is loaded again only to check that it is not empty; uploading an
                // empty dictionary is refused with a message.
                if (UserDictionary.INSTANCE.loadDictionary(userDictActivity4).isEmpty()) {
                    String pickByUiLanguage3 = UiLanguageHelper.pickByUiLanguage(userDictActivity4, "Словарь пока пуст.", "The dictionary is empty.");
                    ThemedViewFactory themedViewFactory11 = userDictActivity4.ui;
                    if (themedViewFactory11 != null) {
                        userDictActivity4.showDialog(themedViewFactory11.textSecondary, pickByUiLanguage3);
                        return unit5;
                    }
                } else {
                    final ThemedViewFactory themedViewFactory12 = userDictActivity4.ui;
                    if (themedViewFactory12 != null) {
                        // The helper holds the activity and theme and runs both the fresh upload
                        // and the resume paths.
                        final DictionarySuggestionHelper dictionarySuggestionHelper = new DictionarySuggestionHelper(userDictActivity4, themedViewFactory12);
                        // A non-null state means an earlier upload stopped part way; it records
                        // the accepted parts and the total.
                        final SubmitState loadState = RefineDictionary.typeOne.loadState(userDictActivity4);
                        // With nothing pending, the suggestion dialog opens directly.
                        if (loadState == null) {
                            dictionarySuggestionHelper.showDictOcrSuggestionDialog();
                        } else {
                            // For example, 3 accepted parts out of 7 shows "3 of 7 parts
                            // accepted". Send the rest uses DialogClickHandler mode 0, Start over
                            // uses mode 1, and Cancel only dismisses the dialog.
                            new AlertDialog.Builder(userDictActivity4).setView(dictionarySuggestionHelper.wrapInScrollView(ThemedViewFactory.createLabel(themedViewFactory12, String.format(UiLanguageHelper.pickByUiLanguage(userDictActivity4, "Прошлая отправка не закончена: принято частей %d из %d.", "The previous upload is not finished: %d of %d parts accepted."), Arrays.copyOf(new Object[]{Integer.valueOf(loadState.accepted.size()), Integer.valueOf(loadState.total)}, 2)), 19.0f, 0, 12))).setPositiveButton(UiLanguageHelper.pickByUiLanguage(userDictActivity4, "", "Send the rest"), new DialogClickHandler(dictionarySuggestionHelper, (byte) 0)).setNeutralButton(UiLanguageHelper.pickByUiLanguage(userDictActivity4, "Отправить заново", "Start over"), new DialogClickHandler(dictionarySuggestionHelper, (byte) 1)).setNegativeButton(UiLanguageHelper.pickByUiLanguage(userDictActivity4, "", "Cancel"), null).show();
                        }
                        return unit5;
                    }
                }
                uj.e("");
                throw null;
        }
    }
}
