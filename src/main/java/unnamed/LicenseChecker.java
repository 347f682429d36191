/*
 * Decides whether pro features may be used by checking two limits from the loaded config. The
 * first is a trial end time, compared against a clock that may not go back past the last stored
 * time. The second is a daily pro quota, summed from rows of a file named usage in the app's files
 * directory. Either limit alone can refuse. A missing or unreadable file counts as no usage.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class LicenseChecker {
    // False once the trial has ended or today's pro usage has reached the daily limit.
    public static boolean canUsePro(Context context) {
        Object rows;
        context.getClass();
        Number trialEnd = ConfigLoader.loadConfig(context).trialEndsAt;
        if (trialEnd != null) {
            // A trial end of zero or less means no trial limit.
            if (trialEnd.longValue() <= 0) {
                trialEnd = null;
            }
        }
        if (trialEnd != null) {
            long longValue = trialEnd.longValue();
            long lastSeen = 0L;
            String stored = PrefsStore.readPref(context, "trial_seen");
            if (stored != null) {
                // A stored value that doesn't parse counts as 0, so the current time wins.
                Long parsed = LongParser.parseOrNull(stored);
                if (parsed != null) {
                    lastSeen = parsed;
                }
            }
            // The clock may not go back past the last time seen; that time is stored at most hourly.
            long max = Math.max(System.currentTimeMillis(), lastSeen);
            // With lastSeen 10,000,000 and a clock at 9,000,000, max stays 10,000,000 and nothing
            // is written. At 13,700,000, max exceeds 13,600,000, so it is stored.
            if (max > lastSeen + 3600000) {
                PrefsStore.writePref(context, "trial_seen", String.valueOf(max));
            }
            // The trial ends only when max is past the end time; exactly equal still passes.
            if (max > longValue) {
                return false;
            }
        }
        // The config is loaded a second time for the quota settings.
        ConfigSnapshot loadConfig = ConfigLoader.loadConfig(context);
        if (!loadConfig.limited) {
            return true;
        }
        // A limited config with a limit of zero or less still allows pro.
        if (loadConfig.dailyLimit <= 0) {
            return true;
        }
        UsageLog usageLog = UsageLog.INSTANCE;
        Object emptyList = EmptyList.INSTANCE;
        try {
            File file = new File(context.getFilesDir(), "usage");
            if (!file.exists()) {
                file = null;
            }
            if (file == null) {
                rows = emptyList;
            } else {
                ArrayList lines = FileUtils.readLines(file);
                ArrayList parsedRows = new ArrayList();
                rows = parsedRows;
                int size = lines.size();
                for (int index = 0; index < size; index++) {
                    // Lines that parseRow can't read come back null and are skipped.
                    CacheRow parsedRow = UsageLog.parseRow((String) lines.get(index));
                    if (parsedRow != null) {
                        parsedRows.add(parsedRow);
                    }
                }
            }
        } catch (Throwable th) {
            // Any read failure becomes a FailureResult2, which is replaced by an empty list below,
            // so pro usage counts as zero.
            rows = new FailureResult2(th);
        }
        if (rows instanceof FailureResult2) {
            rows = emptyList;
        }
        List<CacheRow> list = (List) rows;
        ArrayList proRows = new ArrayList();
        for (CacheRow row : list) {
            Object day = row.first;
            DateTimeFormatter dateTimeFormatter = UsageLog.DAY_FORMAT;
            // Today's date is formatted in DAY_FORMAT for each row. A row counts only when its
            // first field equals that string and its second is "pro".
            String today = LocalDate.now().format(dateTimeFormatter);
            today.getClass();
            if (ObjectUtils.areEqual(day, today) && ObjectUtils.areEqual(row.second, "pro")) {
                proRows.add(row);
            }
        }
        int size = proRows.size();
        int i = 0;
        for (int index = 0; index < size; index++) {
            // The third fields are summed: rows of 2 and 3 give 5.
            i += ((Number) ((CacheRow) proRows.get(index)).third).intValue();
        }
        // A sum of 5 against a limit of 5 refuses, so pro is allowed only while the sum stays
        // below the limit.
        if (i >= loadConfig.dailyLimit) {
            return false;
        }
        return true;
    }
}
