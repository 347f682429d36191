/*
 * Reads the rows of files/usage, one per line: day (yyyy-MM-dd), kind (for example "pro") and a
 * count, separated by spaces, tabs or commas. LicenseChecker sums today's "pro" counts against the
 * daily quota; lines that do not have exactly these three fields come back null and are skipped.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public final class UsageLog {
    public static final UsageLog INSTANCE = new UsageLog();
    // ISO days compare as strings in date order, which the 90-day trim relies on.
    public static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE;

    private UsageLog() {
    }

    public static CacheRow parseRow(String line) {
        if (line == null) {
            return null;
        }
        String trimmed = line.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        String[] parts = trimmed.split("[\\s,]+");
        if (parts.length != 3) {
            return null;
        }
        int count;
        try {
            count = Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
        return new CacheRow(parts[0], parts[1], Integer.valueOf(count));
    }
}
