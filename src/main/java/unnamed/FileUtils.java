/*
 * File helpers: read and write a whole file as UTF-8 text or bytes, read its lines, open it for
 * reading, and delete a directory tree or only its contents. Like the library helpers they stand
 * for, they throw IOException without declaring it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public abstract class FileUtils {

    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public static String readText(File file) {
        return new String(readBytes(file), StandardCharsets.UTF_8);
    }

    /** The lines of the file, without the empty one after a final line break. */
    public static ArrayList<String> readLines(File file) {
        List<String> lines = StringUtils.lines(readText(file));
        int n = lines.size();
        if (n > 0 && lines.get(n - 1).isEmpty()) {
            n--;
        }
        return new ArrayList<>(lines.subList(0, n));
    }

    public static InputStream openStream(File file) {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public static void writeBytes(File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public static void writeText(File file, String text) {
        writeBytes(file, text.getBytes(StandardCharsets.UTF_8));
    }

    public static void writeString(File file, String text) {
        writeText(file, text);
    }

    public static void write(File file, String text) {
        writeText(file, text);
    }

    /** Deletes the file, or the directory with all it holds; true when all of it is gone. */
    public static boolean deleteRecursively(File file) {
        boolean ok = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return (file.delete() || !file.exists()) && ok;
    }

    /** Deletes everything inside the directory and keeps the directory itself. */
    public static boolean clearDirectory(File directory) {
        boolean ok = true;
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return ok;
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable th) throws T {
        throw (T) th;
    }
}
