/*
 * Stores each preference as a text file named after its key in a prefs folder under the app's
 * files directory. Reads turn any failure into null, and integer reads fall back to a caller-given
 * default. Writes go to a temporary file first and then rename it over the target.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class PrefsStore {
    public static String readPref(final Context context, final String name) {
        // Dereferences context so a null context fails at once with NullPointerException.
        context.getClass();
        Object result;
        try {
            final File file = new File(context.getFilesDir(), "prefs");
            file.mkdirs();
            result = StringUtils.readText(FileUtils.readBytes(new File(file, name))).toString();
        }
        catch (final Throwable e) {
            result = new FailureResult2(e);
        }
        // Any failure, including a missing file, is turned into a null result instead of being
        // thrown.
        if (result instanceof FailureResult2) {
            result = null;
        }
        return (String)result;
    }
    
    public static int readIntPref(int defaultValue, final Context context, final String name) {
        context.getClass();
        final String pref = readPref(context, name);
        if (pref != null) {
            // Text that does not parse as an int leaves the default in place, as does an absent
            // preference.
            final Integer parsed = LongParser.parseInt(pref);
            if (parsed != null) {
                defaultValue = parsed;
            }
        }
        return defaultValue;
    }
    
    public static void writePref(final Context context, final String name, final String value) {
        context.getClass();
        name.getClass();
        value.getClass();
        final File file = new File(context.getFilesDir(), "prefs");
        file.mkdirs();
        final File target = new File(file, name);
        // The temporary file sits next to the target with .tmp appended, so key lang is first
        // written as lang.tmp.
        final File temp = new File(target.getPath() + ".tmp");
        FileUtils.writeText(temp, value);
        // fall back to a direct write when the atomic rename fails
        if (!temp.renameTo(target)) {
            temp.delete();
            FileUtils.writeText(target, value);
        }
    }
    
    public static void writeIntPref(final int value, final Context context, final String name) {
        context.getClass();
        name.getClass();
        writePref(context, name, String.valueOf(value));
    }

    // The store of one context, for code that keeps a store object.
    public static PrefsStore open(Context context) {
        return new Bound(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static final class Bound extends PrefsStore {
        public final Context context;

        Bound(Context context) {
            this.context = context;
        }

        public String read(String name) {
            return readPref(context, name);
        }

        public void write(String name, String value) {
            writePref(context, name, value);
        }
    }
}
