/*
 * The shared state of a model archive import (SettingsActivity.importArchive starts it,
 * DownloadClickListener kind 2 does it): whether an import runs, how many of the archive's bytes
 * are read (ArchiveInputStream counts them), its size, and the message that the settings screen
 * shows once when the import is over or refused. It also holds the name pattern of the entries
 * of an archive built for the iPhone and reads a small text entry of an archive. ImportState is
 * the same state under the name that the settings screen reads.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DownloadState {
    /** Entries of an iPhone archive: Core ML packages and models. */
    public static final Regex regex = new Regex("(^|/)[^/]+\\.(mlmodelc|mlpackage|mlmodel)(/|$)|^ios/");
    public static volatile boolean busy;
    public static volatile String pendingMessage;
    public static volatile long progressBytes;
    public static volatile long totalBytes;

    /** Reads the rest of the current entry as UTF-8 text; the stream stays open. */
    public static String readText(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
