/*
 * How long the models stay loaded when translation is not needed: the choices of the settings
 * screen, each a pair (seconds, (Russian label, English label)), -1 meaning never, and the stored
 * choice, read from the file unload_seconds in the files directory (written by the settings
 * screen and by the debug command "unload"). A missing or unreadable file gives 60 s.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class UnloadDelayOptions {
    public static final int DEFAULT_SECONDS = 60;
    public static final List OPTIONS = Arrays.asList(
            new ValuePair(30, new ValuePair("30 \u0441\u0435\u043a\u0443\u043d\u0434", "30 seconds")),
            new ValuePair(60, new ValuePair("1 \u043c\u0438\u043d\u0443\u0442\u0430", "1 minute")),
            new ValuePair(300, new ValuePair("5 \u043c\u0438\u043d\u0443\u0442", "5 minutes")),
            new ValuePair(-1, new ValuePair("\u041d\u0435 \u0432\u044b\u0433\u0440\u0443\u0436\u0430\u0442\u044c", "Never")));

    public static int getUnloadSeconds(Context context) {
        try {
            File file = new File(context.getFilesDir(), "unload_seconds");
            if (file.isFile()) {
                byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
                return Integer.parseInt(new String(bytes, java.nio.charset.StandardCharsets.UTF_8).trim());
            }
        } catch (Throwable e) {
            // An unreadable or malformed value falls back to the default below.
        }
        return DEFAULT_SECONDS;
    }
}
