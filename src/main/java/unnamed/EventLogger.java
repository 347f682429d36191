/*
 * Records the session's events (a pro use, the installer of the app) in files/usage, the rows
 * "yyyy-MM-dd kind count" that LicenseChecker and UsageLog read. log reads the rows, lets the
 * given update (Transform kind 7) add the event and drop rows older than 90 days, and writes the
 * result back; writes are serialized on UsageLog.INSTANCE. Nothing leaves the phone.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public static void log(Context context, ActionFunction update) {
        synchronized (UsageLog.INSTANCE) {
            File file = new File(context.getFilesDir(), "usage");
            ArrayList rows = new ArrayList();
            if (file.isFile()) {
                for (Object line : FileUtils.readLines(file)) {
                    CacheRow row = UsageLog.parseRow((String) line);
                    if (row != null) {
                        rows.add(row);
                    }
                }
            }
            List updated = (List) update.apply(rows);
            StringBuilder out = new StringBuilder();
            for (Object item : updated) {
                CacheRow row = (CacheRow) item;
                out.append(row.first).append(' ').append(row.second).append(' ').append(row.third).append('\n');
            }
            File temp = new File(file.getPath() + ".tmp");
            FileUtils.writeText(temp, out.toString());
            if (!temp.renameTo(file)) {
                temp.delete();
                FileUtils.writeText(file, out.toString());
            }
        }
    }
}
