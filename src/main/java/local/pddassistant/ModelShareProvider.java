/*
 * Serves files read-only by content URI: a single path segment naming the full or base model
 * archive, or apk/<n> naming an entry of ApkPartZipper.getSplitApkFiles. isModelArchive and parseApkId
 * classify the URI, and getType, openFile and query all use them, so all three accept the same
 * paths. APKs open directly as file descriptors. Model archives come from
 * ApkPartZipper.buildZipArchive and are streamed through a StorageManager proxy descriptor whose
 * reads run on a new HandlerThread. query reports name and size, and the write methods do nothing.
 */
package local.pddassistant;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApkPartZipper;
import unnamed.ArchiveProxyCallback;
import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.Diagnostics;
import unnamed.DictionarySuggestionHelper;
import unnamed.LongParser;
import unnamed.ObjectUtils;
import unnamed.TimedList;

/**
 * Отдаёт на чтение архивы моделей ({@code hanzap-models.zip}, {@code hanzap-models-base.zip})
 * и файлы APK по {@code apk/<номер>}.
 */
public final class ModelShareProvider extends ContentProvider {

    /** URI одного из архивов моделей: полного или базового. */
    public static boolean isModelArchive(Uri uri) {
        // Matches only a path of exactly one segment; x/hanzap-models.zip fails because its
        // segment list has two entries.
        return ObjectUtils.areEqual(uri.getPathSegments(), ArrayUtils.listOf("hanzap-models.zip"))
                || ObjectUtils.areEqual(uri.getPathSegments(), ArrayUtils.listOf("hanzap-models-base.zip"));
    }

    /** Номер файла APK из URI вида {@code apk/<n>}, иначе {@code null}. */
    public static Integer parseApkId(Uri uri) {
        // Example: apk/3 gives 3, and apk/abc gives null from toIntOrNull. apk/3/4 and a bare apk
        // also give null, because the size check needs exactly two segments.
        List<String> seg = uri.getPathSegments();
        if (seg.size() != 2 || !ObjectUtils.areEqual(seg.get(0), "apk")) return null;
        String id = seg.get(1);
        return id != null ? LongParser.toIntOrNull(id) : null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        if (isModelArchive(uri)) return "application/zip";
        if (parseApkId(uri) != null) return "application/vnd.android.package-archive";
        return null;
    }

    /**
     * Архив моделей отдаётся через прокси-дескриптор, чтения которого обслуживаются в отдельном
     * потоке.
     */
    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Every failure, including the SecurityException and FileNotFoundException thrown here, is
        // rethrown unchanged through sneakyThrow.
        try {
            Context ctx = getContext();
            // Only the exact mode string "r" passes; "w", "rw" and even "rt" raise
            // SecurityException.
            if (!mode.equals("r")) throw new SecurityException("только чтение");
            Integer apkId = parseApkId(uri);
            if (apkId != null) {
                // APK как лежит на телефоне
                File apk = (File) CollectionUtils.getOrNull(apkId, ApkPartZipper.getSplitApkFiles(ctx));
                // A null from getOrNull is reported as FileNotFoundException.
                if (apk == null) throw new FileNotFoundException();
                return ParcelFileDescriptor.open(apk, ParcelFileDescriptor.MODE_READ_ONLY);
            }
            if (!isModelArchive(uri)) throw new FileNotFoundException();
            // The flag is true only for the base archive path, which selects it over the full
            // archive.
            TimedList model = ApkPartZipper.buildZipArchive(ctx,
                    ObjectUtils.areEqual(uri.getPathSegments(), ArrayUtils.listOf("hanzap-models-base.zip")));
            // timestamp serves as the archive length: query reports it as SIZE, and the log
            // divides it by 1000000 to print megabytes. A value of 52 or less is refused as "no
            // models".
            if (model.timestamp <= 52L) {
                throw new FileNotFoundException("нет моделей");
            }
            DictionarySuggestionHelper helper = new DictionarySuggestionHelper(model);
            // The thread must be started before getLooper is called for the Handler below. It is
            // passed to ArchiveProxyCallback along with the model and helper.
            HandlerThread bgThread = new HandlerThread("model-share");
            bgThread.start();
            // The open-share count (cachedFileCount) is raised under the ApkPartZipper.INSTANCE lock; the share time (cachedCrcTime) is
            // written outside that lock.
            synchronized (ApkPartZipper.INSTANCE) {
                ApkPartZipper.cachedFileCount++;
            }
            ApkPartZipper.cachedCrcTime = System.currentTimeMillis();
            Diagnostics.logI("PDDS", "поделиться моделями: архив открыт, "
                    + model.timestamp / 1000000L + " МБ");
            // The returned descriptor is served by ArchiveProxyCallback on the background
            // Handler's thread, not by a file on disk.
            return ((StorageManager) ctx.getSystemService(StorageManager.class))
                    .openProxyFileDescriptor(ParcelFileDescriptor.MODE_READ_ONLY,
                            new ArchiveProxyCallback(model, helper, bgThread),
                            new Handler(bgThread.getLooper()));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Insert, update and delete return 0 or null and change nothing.
        return 0;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] args,
                              String sort) {
        try {
            ArrayList<Object> row = new ArrayList<>();
            Context ctx = getContext();
            String name;
            long size;
            Integer apkId = parseApkId(uri);
            if (apkId != null) {
                File apk = (File) CollectionUtils.getOrNull(apkId, ApkPartZipper.getSplitApkFiles(ctx));
                if (apk == null) throw new FileNotFoundException();
                name = ApkPartZipper.getPartFileName(ctx, apkId);
                size = apk.length();
            } else if (isModelArchive(uri)) {
                name = uri.getLastPathSegment();
                size = ApkPartZipper.buildZipArchive(ctx,
                        ObjectUtils.areEqual(uri.getPathSegments(), ArrayUtils.listOf("hanzap-models-base.zip")))
                        .timestamp;
            } else {
                throw new FileNotFoundException();
            }
            // A null projection means both OpenableColumns, display name first, then size.
            if (projection == null)
                projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            MatrixCursor cursor = new MatrixCursor(projection);
            // Each requested column gets size, name or null, in the caller's order. For example,
            // [_size, title] yields [size, null].
            for (String column : projection) {
                row.add(ObjectUtils.areEqual(column, OpenableColumns.SIZE) ? Long.valueOf(size)
                        : ObjectUtils.areEqual(column, OpenableColumns.DISPLAY_NAME) ? name
                        : null);
            }
            // The cursor always holds exactly one row.
            cursor.addRow(row);
            return cursor;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Пробрасывает любое исключение, не объявляя его. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause. Callers write
        // throw sneakyThrow(e) so Java treats their path as ended, though the return is never
        // reached.
        throw (T) thrown;
    }
}
