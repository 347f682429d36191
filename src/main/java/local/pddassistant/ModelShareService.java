/*
 * Runs as a foreground service with an ongoing, low-importance notification while models are
 * shared. Each onStartCommand sets startTime, goes foreground again, and reschedules stopTask on
 * the main-thread handler 15 seconds later, so repeated starts keep pushing that moment back. If
 * going foreground fails, the error is logged and the service stops itself. onDestroy cancels any
 * pending stopTask.
 */
package local.pddassistant;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import unnamed.Diagnostics;
import unnamed.FailureResult2;
import unnamed.P2pConfigFactory;
import unnamed.ResultUnwrapper;
import unnamed.SwitchTask2;
import unnamed.UiLanguageHelper;
import unnamed.Unit;

/**
 * Служба переднего плана с уведомлением на время передачи моделей.
 */
public final class ModelShareService extends Service {

    /** Задержка перед запуском {@link #stopTask}. */
    private static final long TRAILING_MS = 15_000;

    public static final int $stable;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * removeCallbacks can cancel an earlier schedule because the same instance is both posted and
     * removed.
     */
    public final SwitchTask2 stopTask = new SwitchTask2(this, (byte) 8);
    /**
     * Wall-clock milliseconds of the latest onStartCommand.
     */
    public long startTime;

    static {
        $stable = 0;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        startTime = System.currentTimeMillis();
        // Creating a channel with an existing ID adds no second channel, so this can run on every
        // start.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                "share", UiLanguageHelper.pickByUiLanguage(this, "Передача моделей", "Model sharing"),
                NotificationManager.IMPORTANCE_LOW));
        // Tapping the notification opens SettingsActivity with scroll_to_models set;
        // FLAG_IMMUTABLE stops others from changing that Intent.
        Notification notification = new Notification.Builder(this, "share")
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(UiLanguageHelper.pickByUiLanguage(this, "Hanzap передаёт модели перевода",
                        "Hanzap is sharing the translation models"))
                .setContentText(UiLanguageHelper.pickByUiLanguage(this, "Не закрывайте Hanzap до конца передачи",
                        "Keep Hanzap open until the transfer ends"))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0,
                        new Intent(this, SettingsActivity.class)
                                .putExtra("scroll_to_models", true),
                        PendingIntent.FLAG_IMMUTABLE))
                .build();
        Object obj;
        try {
            // From Android Q the start goes through P2pConfigFactory.startForegroundWithType;
            // older versions call startForeground with notification ID 42.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                P2pConfigFactory.startForegroundWithType(this, notification);
            } else {
                startForeground(42, notification);
            }
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = new FailureResult2(th);
        }
        // obj is Unit on success or a FailureResult2 wrapping the throwable, and exceptionOrNull
        // extracts that throwable.
        Throwable error = ResultUnwrapper.exceptionOrNull(obj);
        if (error != null) {
            Diagnostics.writeEntry('E', "PDDS", "поделиться моделями: служба", error);
            Log.e("PDDS", "поделиться моделями: служба", error);
            stopSelf();
            // With START_NOT_STICKY, a killed service is not recreated without a new start.
            return START_NOT_STICKY;
        }
        handler.removeCallbacks(stopTask);
        // Example: starts at 0 s and 10 s leave a single pending run at 25 s.
        handler.postDelayed(stopTask, TRAILING_MS);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Removing the callback keeps stopTask from running after the service is destroyed.
        handler.removeCallbacks(stopTask);
        super.onDestroy();
    }
}
