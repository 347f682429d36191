/*
 * Checks that the export content provider serves a file written into the export directory, with
 * its display name, byte size and MIME type, and that it refuses a nested path and a file that
 * does not exist. The test writes the file straight to disk and then reads it back only through
 * the ContentResolver, so every assertion goes through the provider rather than the file system.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ExportFiles;

@RunWith(RobolectricTestRunner.class)
public class ExportProviderTest {

    @Test
    public void servesExportFilesAndRefusesOthers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = ExportFiles.exportDir(context);
        // A fresh Robolectric app has no export directory yet, and FileOutputStream would throw
        // FileNotFoundException without this call.
        dir.mkdirs();
        File file = new File(dir, "hanzap-diag.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("log line".getBytes(StandardCharsets.UTF_8));
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = ExportFiles.exportUri(file);

        try (InputStream in = resolver.openInputStream(uri)) {
            assertEquals("log line", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("hanzap-diag.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // "log line" is eight UTF-8 bytes, so the SIZE column must report 8.
            assertEquals(8, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertEquals("text/plain", resolver.getType(uri));

        new File(dir, "sub").mkdirs();
        new File(dir, "sub/inner.tsv").createNewFile();
        // The slash is percent-encoded so that the provider gets one path segment naming a file
        // inside a subdirectory. The test expects it to be refused even though sub/inner.tsv
        // exists on disk.
        Uri nested = Uri.parse("content://com.hanzap.app.export/sub%2Finner.tsv");
        Uri missing = ExportFiles.exportUri(new File(dir, "absent.tsv"));
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(nested));
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(missing));
    }
}
