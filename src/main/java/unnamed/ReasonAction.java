/*
 * Button actions that start a longer job. Kind 0 (DiagActivity, "Send the log"): the button is
 * disabled and the log with the typed note goes to the developer on a background thread
 * (SubmitTask 0, which shows the outcome). Kind 1 (overlay complaint panel): the panel closes and
 * the complaint about the plate's translation goes to the overlay's complaint listener with the
 * chosen reason. Kind 2 (SettingsActivity, after a model download completed; run on a scheduler
 * thread): the downloaded file must have the entry's size and SHA-256, else it is deleted; then the
 * settings screen moves on to the next model, or to the next source of this one.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import local.pddassistant.DiagActivity;
import local.pddassistant.SettingsActivity;

public final class ReasonAction implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ReasonAction(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Object buttonHolder = first;
                DiagActivity activity = (DiagActivity) second;
                EditText noteField = (EditText) third;
                TextView button = (TextView) heldView(buttonHolder);
                if (button != null) {
                    button.setEnabled(false);
                    button.setAlpha(0.5f);
                }
                String note = noteField.getText().toString();
                activity.logStatusView.setVisibility(View.VISIBLE);
                activity.logStatusView.setText(UiLanguageHelper.pickByUiLanguage(activity, "Отправляю…", "Sending…"));
                // SubmitTask 0 and 1 read the button from a ValueHolder.
                ValueHolder held = new ValueHolder();
                held.value = button;
                Thread thread = new Thread(new SubmitTask(activity, note, held, noteField, (byte) 0));
                thread.setDaemon(true);
                thread.start();
                return UnitValue.INSTANCE;
            }
            case 1: {
                OverlayView view = (OverlayView) first;
                Entry plate = (Entry) second;
                String reason = (String) third;
                ComplaintListener listener = view.onComplaint;
                view.dismissMenu();
                if (listener != null) {
                    listener.apply(plate, reason);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                final SettingsActivity activity = (SettingsActivity) first;
                final ApkSplitEntry entry = (ApkSplitEntry) second;
                File file = (File) third;
                boolean whole;
                try {
                    whole = file.isFile() && file.length() == entry.fileSize
                            && DraftStore.sha256(file).equals(entry.signature);
                } catch (Throwable error) {
                    whole = false;
                }
                SharedPreferences prefs = activity.getSharedPreferences("download", 0);
                if (whole) {
                    Diagnostics.logInfo("PDDS", "модель " + entry.fileName + " проверена");
                } else {
                    file.delete();
                    Diagnostics.writeEntry('W', "PDDS", "модель " + entry.fileName + " не прошла проверку размера и хэша — следующий адрес", null);
                }
                prefs.edit().remove("id").remove("paused").apply();
                final boolean verified = whole;
                activity.uiHandler.post(() -> {
                    SettingsActivity.verifying = false;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    if (verified) {
                        activity.startNextEntry();
                    } else {
                        activity.startDownload(entry, false);
                    }
                    activity.refreshState();
                });
                return UnitValue.INSTANCE;
            }
        }
    }

    // The view a holder keeps: the screens keep their buttons in a Regex used as a plain holder
    // (pattern), a ValueHolder (value) or a ButtonHolder (button).
    static Object heldView(Object holder) {
        if (holder instanceof Regex) {
            return ((Regex) holder).pattern;
        }
        if (holder instanceof ValueHolder) {
            return ((ValueHolder) holder).value;
        }
        if (holder instanceof ButtonHolder) {
            return ((ButtonHolder) holder).button;
        }
        return null;
    }
}
