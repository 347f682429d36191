/*
 * Turns a speed in bytes per second into short text in the UI language (decimal units, as the
 * sizes on the same screens): "1.7 MB/s" from 1 MB/s up, "350 KB/s" below.
 */
package unnamed;

import java.util.Locale;

public final class SpeedFormatter {
    public static String format(BiFunction2 pick, double bytesPerSecond) {
        if (bytesPerSecond >= 1E06) {
            return String.format(Locale.ROOT, (String) pick.run("%.1f МБ/с", "%.1f MB/s"), bytesPerSecond / 1E06);
        }
        return String.format(Locale.ROOT, (String) pick.run("%.0f КБ/с", "%.0f KB/s"), bytesPerSecond / 1E03);
    }
}
