/*
 * Sets up what the app's notifications need before any is posted: the "cast" channel of the
 * screen-sharing notification (CastService, id 7), named in the UI language. Creating a channel
 * that exists only renames it, so this runs on every start.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class SdkInitializer {
    public static void initialize(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        manager.createNotificationChannel(new NotificationChannel("cast",
                UiLanguageHelper.pickByUiLanguage(context, "Трансляция экрана", "Screen sharing"),
                NotificationManager.IMPORTANCE_LOW));
    }

    public static void init(Context context) {
        initialize(context);
    }
}
