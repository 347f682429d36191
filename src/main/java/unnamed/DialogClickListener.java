/*
 * Handles a dialog button click by running one of five actions chosen by the action byte given at
 * construction, with target cast to the object that action needs. Case 0 waits for diagnostic work
 * and then starts a retry thread. Case 1 clears the suggestion queue and reopens the dialog. Case
 * 2 checks an archive. Case 3 stops processes named with two suffixes and deletes the current
 * download. Every other value runs a SignDictionaryTask. A target whose type does not match its
 * action fails with ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import local.pddassistant.DiagActivity;
import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.SettingsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte action;
    public final Object target;

    public DialogClickListener(Object obj, byte b) {
        this.action = b;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                DiagActivity diagActivity = (DiagActivity) this.target;
                // Wait for the pending diagnostic work; failures are ignored.
                try {
                    // get() blocks the calling thread until the task ends, so the retry thread
                    // below starts only after it.
                    Diagnostics.writer.submit(new DiagWorkerTask(diagActivity, (byte) 0)).get();
                } catch (Throwable e) {
                }
                new Thread(new RetryRunnable(diagActivity, (byte) 2)).start();
                return;
            case 1:
                // "Start over" in the unfinished-suggestion dialog: the old queue goes and a new
                // suggestion of the dictionary starts.
                DictionarySuggestionHelper helper = (DictionarySuggestionHelper) this.target;
                FileUtils.deleteRecursively(RefineDictionary.submitDir((Activity) helper.first));
                helper.showDictOcrSuggestionDialog();
                return;
            case 2:
                ((ModelExchangeActivity) this.target).checkArchiveCrc(i == 1);
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                ProcessKiller.killProcessesWithSuffixes(settingsActivity, ":enhanced", ":upgrade");
                DownloadFiles.resolveFile(settingsActivity, DownloadFiles.currentFileName).delete();
                settingsActivity.refreshState();
                return;
            default:
                ((SignDictionaryTask) this.target).execute();
                return;
        }
    }
}
