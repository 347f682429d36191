/*
 * Jobs the home screen posts once its views are in place. Kind 0 (after each build): notes in the
 * diagnostic log how long the screen took from the process start. Kind 1 (on resume, when a rating
 * is due): remembers the time in files/prefs/rate_asked and offers to rate the app in the store it
 * came from. Kind 3 (on resume otherwise): when the protection library's self-test failed or
 * crashed for this install and no report was sent for it yet, offers to send the library-failure
 * report (AsyncActionTask 3, which stores guard_report_asked once it is sent).
 */
package unnamed;

import android.app.AlertDialog;
import android.os.SystemClock;

import local.pddassistant.Guard;
import local.pddassistant.MainActivity;

public final class StartupTask implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public StartupTask(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final MainActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0:
                Diagnostics.logInfo("PDDM", "главный экран готов, "
                        + (SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis()) + " мс от запуска процесса");
                return;
            case 1:
                PrefsStore.writePref(activity, "rate_asked", String.valueOf(System.currentTimeMillis()));
                new AlertDialog.Builder(activity)
                        .setTitle("Hanzap")
                        .setMessage(UiLanguageHelper.pickByUiLanguage(activity,
                                "Нравится Hanzap? Оцените приложение — это очень помогает.",
                                "Do you like Hanzap? Please rate the app, it helps a lot."))
                        .setPositiveButton(UiLanguageHelper.pickByUiLanguage(activity, "Оценить", "Rate"),
                                (dialog, which) -> InstallSourceHelper.openStorePage(activity))
                        .setNegativeButton(UiLanguageHelper.pickByUiLanguage(activity, "Не сейчас", "Not now"), null)
                        .show();
                return;
            default: {
                String status = Guard.getStatus(activity);
                if (!status.equals("crashed") && !status.startsWith("fail")) {
                    return;
                }
                final String stamp = Guard.installTime(activity);
                if (stamp.equals(PrefsStore.readPref(activity, "guard_report_asked"))) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("Hanzap")
                        .setMessage(UiLanguageHelper.pickByUiLanguage(activity,
                                "Библиотека защиты не запустилась на этом телефоне. Отправить разработчику технические сведения об ошибке?",
                                "The protection library did not start on this phone. Send the technical details of the error to the developer?"))
                        .setPositiveButton(UiLanguageHelper.pickByUiLanguage(activity, "Отправить", "Send"), (dialog, which) -> {
                            Thread thread = new Thread(new AsyncActionTask(activity, stamp, new LanguagePicker(activity), (byte) 3));
                            thread.setDaemon(true);
                            thread.start();
                        })
                        .setNegativeButton(UiLanguageHelper.pickByUiLanguage(activity, "Не сейчас", "Not now"), null)
                        .show();
            }
        }
    }
}
