/*
 * Each start command passes this service and its startId to a new ProbeTask thread and returns
 * START_NOT_STICKY, so the system does not restart the service after killing it.
 */
package local.pddassistant;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ProbeTask;

// Сервис пробы словаря: работа выполняется в отдельном потоке.
public final class GuardProbeService extends Service {
    public static final int defaultFlags = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new ProbeTask(this, startId, (byte) 1)).start();
        return START_NOT_STICKY;
    }
}
