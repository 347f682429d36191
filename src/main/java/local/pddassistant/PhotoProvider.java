/*
 * Maps every URI to one file, camera.jpg in the app cache directory, so a camera given CAMERA_URI
 * writes there and the app reads the same file back. A mode containing w opens the file
 * read-write, creating it if absent and truncating old content; any other mode opens it read-only.
 * Only openFile and getType return real answers.
 */
package local.pddassistant;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.StringUtils;

/** Уступает камере файл, под который она будет писать кадр — в кеш приложения. */
public final class PhotoProvider extends ContentProvider {

    /** Адрес файла для снимка камеры. */
    public static final Uri CAMERA_URI =
            Uri.parse("content://com.hanzap.app.photo/camera.jpg");

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Context ctx = getContext();
        // Example: "w", "rw" and "wt" all truncate. "r" leaves the file as it is and throws
        // FileNotFoundException if the file does not exist yet.
        int flags = StringUtils.contains(mode, 'w')
                ? ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE
                | ParcelFileDescriptor.MODE_TRUNCATE
                : ParcelFileDescriptor.MODE_READ_ONLY;
        return ParcelFileDescriptor.open(new File(ctx.getCacheDir(), "camera.jpg"), flags);
    }

    @Override
    public final String getType(Uri uri) {
        // Every URI reports JPEG, matching the single file served.
        return "image/jpeg";
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] args,
                              String sort) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
