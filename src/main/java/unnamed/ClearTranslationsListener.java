/*
 * The confirming buttons of four dialogs, chosen by kind. 1: load the models from the picked
 * archive (SettingsActivity.importArchive). 2: apply a checked glossary update - its file is
 * stored as files/glossary/update.json (through a .tmp file and a rename), the engine processes
 * are ended so that they load it, and the glossary status is shown again. 4: clear the remembered
 * model translations (table t of the refine cache) off the main thread, then show the counts
 * again. 5: delete a word from the user's own dictionary and show the list again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

import local.pddassistant.SettingsActivity;
import local.pddassistant.TechActivity;

public final class ClearTranslationsListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public ClearTranslationsListener(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1: {
                ((SettingsActivity) this.target).importArchive((Uri) this.argument);
                return;
            }
            case 2: {
                SettingsActivity activity = (SettingsActivity) this.target;
                UpdateResult update = (UpdateResult) this.argument;
                File file = GlossaryLoader.getUpdateFile(activity);
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                File temp = new File(file.getPath() + ".tmp");
                FileUtils.writeBytes(temp, update.bytes);
                if (!temp.renameTo(file)) {
                    temp.delete();
                    FileUtils.writeBytes(file, update.bytes);
                }
                Diagnostics.logInfo("PDDS", "словарь обновлён до версии " + update.dictionary.version);
                ProcessKiller.killSubProcesses(activity);
                activity.updateGlossStatus();
                return;
            }
            case 4: {
                TechActivity activity = (TechActivity) this.target;
                TextView statusView = (TextView) this.argument;
                new Thread(() -> {
                    try {
                        SQLiteDatabase database = RefineDictionary.typeOne.openDatabase(activity);
                        if (database != null) {
                            database.delete("t", null, null);
                        }
                    } catch (Throwable e) {
                        Diagnostics.writeEntry('W', "PDDE", "кэш уточнений не очищен", e);
                    }
                    activity.showModelInfo(statusView);
                }, "refine-clear").start();
                return;
            }
            default: {
                Context context = (Context) this.target;
                String word = (String) this.argument;
                boolean saved = UserDictionary.INSTANCE.saveDictionary(context, new BinaryOperation() {
                    @Override
                    public Object apply(Object dictionary, Object state) {
                        ((Map) dictionary).remove(word);
                        return Boolean.TRUE;
                    }
                });
                if (saved && context instanceof Activity) {
                    ((Activity) context).recreate();
                }
            }
        }
    }
}
