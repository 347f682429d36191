/*
 * Gives the export folder inside the app's cache directory and builds a content URI from a file's
 * name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public abstract class ExportFiles {

    public static File exportDir(Context ctx) {
        return new File(ctx.getCacheDir(), "export");
    }


    /**
     * Only the encoded file name is used, so a name like "a b.pdf" becomes a%20b.pdf. Files with
     * the same name in different folders map to one URI.
     */
    public static Uri exportUri(File file) {
        return Uri.parse("content://com.hanzap.app.export/" + Uri.encode(file.getName()));
    }

    /** The same URI, as the log export asks for it. */
    public static Uri uriFor(File file) {
        return exportUri(file);
    }
}
