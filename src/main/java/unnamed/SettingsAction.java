/*
 * Bundles the actions and lazily produced values of SettingsActivity behind one Action type:
 * call() switches on the actionId fixed at construction and works on the stored activity. Ids 0 to
 * 7 start activities, dialogs or downloads and return w40.a. Ids 8 to 10 return a
 * ThemedViewFactory, the "download" SharedPreferences and the DownloadManager service. Any other
 * id finishes the activity. Nothing is cached here, so each call of a value-producing id repeats
 * the construction or lookup.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import local.pddassistant.ButtonsActivity;
import local.pddassistant.LookActivity;
import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.PieceService;
import local.pddassistant.SettingsActivity;
import local.pddassistant.UserDictActivity;

// Действия и ленивые значения экрана настроек, выбор по actionId.
public final class SettingsAction implements Action {
    /**
     * Selects the branch in call(); one SettingsAction serves exactly one id for its lifetime.
     */
    public final byte actionId;
    public final SettingsActivity activity;

    public SettingsAction(SettingsActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public Object call() {
        switch (actionId) {
            case 0: {
                SettingsActivity settingsActivity = this.activity;
                long downloadId = settingsActivity.getDownloadId();
                // A download id other than -1 together with a selected entry means there is
                // something to cancel; otherwise the user is sent to ModelExchangeActivity
                // instead.
                if (downloadId != -1 && settingsActivity.getSelectedEntry() != null) {
                    // Id -2 is handled by stopping PieceService and deleting the entry's file; any
                    // other id, say 42, is removed through DownloadManager.remove(42).
                    if (downloadId == -2) {
                        PieceService.lock.stopPieceService(settingsActivity);
                        ApkSplitEntry selectedEntry = settingsActivity.getSelectedEntry();
                        // The entry is read again and null-checked before the file path is built.
                        if (selectedEntry != null) {
                            File destFile = DownloadFiles.entryFile(settingsActivity, selectedEntry);
                            destFile.delete();
                        }
                    } else {
                        java.lang.Number id = Long.valueOf(downloadId);
                        Object dmObj = settingsActivity.downloadManagerLazy.a();
                        DownloadManager dm = (DownloadManager) dmObj;
                        android.app.DownloadManager androidDm = dm;
                        long longValue = id.longValue();
                        androidDm.remove(longValue);
                    }
                    // Both keys are cleared together before refreshState runs; apply updates the
                    // in-memory preferences at once, so the refresh already sees them gone.
                    settingsActivity.getPrefs().edit().remove("id").remove("entry").apply();
                    settingsActivity.refreshState();
                } else {
                    Intent startIntent = new Intent((Context) settingsActivity, ModelExchangeActivity.class);
                    settingsActivity.startActivity(startIntent);
                }
                return w40.a;
            }
            case 1: {
                SettingsActivity settingsActivity2 = this.activity;
                String title = UiLanguageHelper.pickByUiLanguage(settingsActivity2, "Удалить расширенную модель?", "Delete the extended model?");
                AlertDialog.Builder title2 = new AlertDialog.Builder((Context) settingsActivity2).setTitle(title);
                // The placeholder is filled with the model file's size in decimal gigabytes, e.g.
                // 1,230,000,000 bytes gives 1.23, formatted in the default locale.
                String message = UiLanguageHelper.pickByUiLanguage(settingsActivity2, "Освободится %.2f ГБ. Её можно будет снова скачать или загрузить из файла.", "This frees %.2f GB. You can download it or load it from a file again later.");
                File modelFile = DownloadFiles.fileFor(settingsActivity2, DownloadFiles.extendedModel);
                Object[] formatArgs = { Double.valueOf(modelFile.length() / 1.0E9d) };
                String formatted = String.format(message, Arrays.copyOf(formatArgs, 1));
                AlertDialog.Builder posDialog = title2.setMessage(formatted);
                String posText = UiLanguageHelper.pickByUiLanguage(settingsActivity2, "Удалить", "Delete");
                // Confirming goes to DialogClickListener with code 3; Cancel passes no listener,
                // so it only closes the dialog.
                DialogClickListener posListener = new DialogClickListener(settingsActivity2, (byte)3);
                AlertDialog.Builder posDialog2 = posDialog.setPositiveButton(posText, posListener);
                String negText = UiLanguageHelper.pickByUiLanguage(settingsActivity2, "Отмена", "Cancel");
                AlertDialog.Builder negDialog = posDialog2.setNegativeButton(negText, null);
                negDialog.show();
                return w40.a;
            }
            case 2: {
                SettingsActivity settingsActivity4 = this.activity;
                Intent startIntent2 = new Intent((Context) settingsActivity4, ModelExchangeActivity.class);
                settingsActivity4.startActivity(startIntent2);
                return w40.a;
            }
            case 3: {
                w40 unit = w40.a;
                // Если установщик голосовых данных не запустился, открываем настройки TTS; их ошибку игнорируем.
                Intent checkIntent = new Intent("android.speech.tts.engine.INSTALL_TTS_DATA").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent ttsSettingsIntent = new Intent("com.android.settings.TTS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SettingsActivity settingsActivity3 = this.activity;
                // selectedLanguages is reset to null on every run of this action, whether or not
                // either intent starts.
                settingsActivity3.selectedLanguages = null;
                Object result;
                try {
                    settingsActivity3.startActivity(checkIntent);
                    // The launch outcome is held as a value, unit on success or a ResultFailure
                    // wrapping the thrown error, and ResultChecks.errorOf then decides on the
                    // fallback.
                    result = unit;
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                }
                if (ResultUnwrapper.errorOf(result) != null) {
                    try {
                        settingsActivity3.startActivity(ttsSettingsIntent);
                    } catch (Throwable ignored) {
                    }
                }
                // Returns unit whatever happened to either intent.
                return unit;
            }
            case 4: {
                SettingsActivity settingsActivity5 = this.activity;
                Intent startIntent3 = new Intent((Context) settingsActivity5, LookActivity.class);
                settingsActivity5.startActivity(startIntent3);
                return w40.a;
            }
            case 5: {
                SettingsActivity settingsActivity6 = this.activity;
                Intent startIntent4 = new Intent((Context) settingsActivity6, ButtonsActivity.class);
                settingsActivity6.startActivity(startIntent4);
                return w40.a;
            }
            case 6: {
                SettingsActivity settingsActivity7 = this.activity;
                Intent startIntent5 = new Intent((Context) settingsActivity7, UserDictActivity.class);
                settingsActivity7.startActivity(startIntent5);
                return w40.a;
            }
            case 7: {
                SettingsActivity settingsActivity8 = this.activity;
                // A non-null pending version starts a glossary download; null only refreshes the
                // status line via updateGlossStatus.
                Long len = GlossaryLoader.getPendingUpdateVersion(settingsActivity8);
                if (len != null) {
                    long version = len.longValue();
                    // Before scheduling, glossHidden is set, the button is disabled and the status
                    // shows a progress message in the secondary text colour.
                    settingsActivity8.glossHidden = true;
                    TextView glossBtn = settingsActivity8.glossButton;
                    if (glossBtn == null) {
                        // An unset view reaches ObjectUtils.throwUninitialized with the field name and then throw null; the
                        // same guard repeats for glossStatus.
                        ObjectUtils.throwUninitialized("glossButton");
                        throw null;
                    }
                    glossBtn.setEnabled(false);
                    TextView glossWord = settingsActivity8.glossStatus;
                    if (glossWord == null) {
                        ObjectUtils.throwUninitialized("glossStatus");
                        throw null;
                    }
                    glossWord.setTextColor(settingsActivity8.getLayoutFactory().textSecondary);
                    TextView statusStatus = settingsActivity8.glossStatus;
                    if (statusStatus == null) {
                        ObjectUtils.throwUninitialized("glossStatus");
                        throw null;
                    }
                    String downloadingText = UiLanguageHelper.pickByUiLanguage(settingsActivity8, "Скачиваю и проверяю словарь…", "Downloading and checking the dictionary…");
                    statusStatus.setText(downloadingText);
                    // GlossaryDownloadTask receives the activity and the pending version and is
                    // handed to Scheduler.start under the name "glossary".
                    Scheduler.start(23, new GlossaryDownloadTask(settingsActivity8, version), "glossary");
                } else {
                    settingsActivity8.updateGlossStatus();
                }
                return w40.a;
            }
            case 8: {
                // Each call creates a new ThemedViewFactory bound to the activity.
                return new ThemedViewFactory(this.activity);
            }
            case 9: {
                // Mode 0 is Context.MODE_PRIVATE.
                return this.activity.getSharedPreferences("download", 0);
            }
            case 10: {
                // "download" is the DownloadManager system service name, hence the cast that
                // follows.
                Object systemServiceObj = this.activity.getSystemService("download");
                android.app.DownloadManager dm = (android.app.DownloadManager) systemServiceObj;
                return dm;
            }
            default: {
                // Any id outside 0 to 10 closes the settings screen and returns unit.
                final android.app.Activity finalSettingsActivity3 = this.activity;
                finalSettingsActivity3.finish();
                return w40.a;
            }
        }
    }
}
