/*
 * Whole-file reads and writes (UTF-8 for text).
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FilesKt {
    private FilesKt() {
    }

    /**
     * The IOException reaches the caller as a checked exception, unlike FileUtils, which rethrows
     * it unchecked.
     */
    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static void writeText(File file, String text) throws IOException {
        // With no open options, Files.write creates the file or truncates an existing one before
        // writing.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
