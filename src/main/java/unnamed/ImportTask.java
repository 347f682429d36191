/*
 * Saves imported dictionary entries and reports the outcome in the import activity. The entries,
 * existing keys, lookup map, store, callback and flag holder go to a JsonMergeTask, which runs
 * through UserDictionary.saveDictionary. An IntHolder travels with that task, and its value is
 * read back afterward as the count of changed entries. On success a count toast may show before
 * the report opens; on failure an alert is shown instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import local.pddassistant.DictImportActivity;

public final class ImportTask implements Action {
    public final DictImportActivity activity;
    public final DictionaryStore store;
    public final AttestationRequest callback;
    public final Set existingKeys;
    public final BoolHolder scope;
    public final HashMap lookup;
    public final ArrayList entries;

    public ImportTask(DictImportActivity dictImportActivity, ArrayList arrayList, Set set, HashMap hashMap, DictionaryStore dictionaryStore, AttestationRequest attestationRequest, BoolHolder boolHolder) {
        this.activity = dictImportActivity;
        this.entries = arrayList;
        this.existingKeys = set;
        this.lookup = hashMap;
        this.store = dictionaryStore;
        this.callback = attestationRequest;
        this.scope = boolHolder;
    }

    @Override
    public final Object execute() {
        int flags = DictImportActivity.defaultFlag;
        // Passed into the merge task; its value is read only after saveDictionary returns, as the
        // number of added or changed entries.
        IntHolder intHolder = new IntHolder();
        if (UserDictionary.INSTANCE.saveDictionary(this.activity, new JsonMergeTask(intHolder, this.entries, this.existingKeys, this.lookup, this.store, this.callback, this.scope))) {
            DictImportActivity dictImportActivity2 = this.activity;
            // A count of 0 skips the toast but still opens the report; a count of 3 shows "Entries
            // added or changed: 3" in the UI language.
            if (intHolder.value > 0) {
                // The duration argument 1 equals Toast.LENGTH_LONG.
                Toast.makeText(dictImportActivity2, String.format(UiLanguageHelper.pickByUiLanguage(dictImportActivity2, "Добавлено и изменено записей: %d", "Entries added or changed: %d"), Arrays.copyOf(new Object[]{Integer.valueOf(intHolder.value)}, 1)), 1).show();
            }
            this.activity.showImportReport();
        } else {
            // A false return from saveDictionary shows the low-storage message, and no report
            // opens.
            new AlertDialog.Builder(this.activity).setMessage(UiLanguageHelper.pickByUiLanguage(this.activity, "Не удалось сохранить словарь. Возможно, на телефоне мало места.", "Could not save the dictionary. The phone may be low on space.")).setPositiveButton("", null).show();
        }
        return Unit.INSTANCE;
    }
}
