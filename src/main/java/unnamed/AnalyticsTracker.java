/*
 * Counts app events per day in files/usage, the same rows UsageLog reads ("yyyy-MM-dd kind count"):
 * track(context) counts an opening of the home screen ("open"), track(context, kind, detail) one
 * event of the given kind, with its detail in the diagnostic log. Nothing leaves the phone. Rows
 * older than 90 days are dropped on each write; writes are serialized on UsageLog.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class AnalyticsTracker {
    public static void track(Context context) {
        count(context, "open");
    }

    public static void track(Context context, String kind, String detail) {
        count(context, kind);
        Diagnostics.logInfo("PDDU", "событие " + kind + (detail != null ? ": " + detail : ""));
    }

    static void count(Context context, String kind) {
        String today = LocalDate.now().format(UsageLog.DAY_FORMAT);
        String oldest = LocalDate.now().minusDays(90).format(UsageLog.DAY_FORMAT);
        synchronized (UsageLog.INSTANCE) {
            File file = new File(context.getFilesDir(), "usage");
            List<String> lines = new ArrayList<>();
            try {
                if (file.isFile()) {
                    lines.addAll(FileUtils.readLines(file));
                }
            } catch (Throwable ignored) {
                // An unreadable file starts over.
            }
            StringBuilder out = new StringBuilder();
            int count = 0;
            for (String line : lines) {
                CacheRow row = UsageLog.parseRow(line);
                if (row == null || ((String) row.first).compareTo(oldest) < 0) {
                    continue;
                }
                if (row.first.equals(today) && row.second.equals(kind)) {
                    count += ((Number) row.third).intValue();
                    continue;
                }
                out.append(row.first).append(' ').append(row.second).append(' ').append(row.third).append('\n');
            }
            out.append(today).append(' ').append(kind).append(' ').append(count + 1).append('\n');
            File temp = new File(file.getPath() + ".tmp");
            FileUtils.writeText(temp, out.toString());
            if (!temp.renameTo(file)) {
                temp.delete();
                FileUtils.writeText(file, out.toString());
            }
        }
    }
}
