/*
 * Serves files from the export directory to other apps through content URIs, read-only. openFile
 * and query both pass the URI through resolveFile, which accepts only the name of an existing file
 * directly in that directory and otherwise throws FileNotFoundException. getType picks a MIME type
 * from the name's ending, and insert, delete and update change nothing.
 */
package local.pddassistant;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.ExportFiles;

/**
 * Отдаёт на чтение файлы из каталога экспорта, только по имени файла без подкаталогов.
 */
public final class ExportProvider extends ContentProvider {
  public static final int NO_FLAGS = 0;

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // The requested mode is ignored; the descriptor is always opened read-only.
    return ParcelFileDescriptor.open(resolveFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public boolean onCreate() { return true; }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    File file = resolveFile(uri);
    // With no projection, the cursor offers display name and size.
    String[] columns = projection != null ? projection : new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE };
    MatrixCursor cursor = new MatrixCursor(columns);
    MatrixCursor.RowBuilder row = cursor.newRow();
    // One row; columns other than name and size get null, so projection {"_data", SIZE} yields
    // {null, file length}.
    for (String column : columns) {
      if (OpenableColumns.SIZE.equals(column)) row.add(file.length());
      else if (OpenableColumns.DISPLAY_NAME.equals(column)) row.add(file.getName());
      else row.add(null);
    }
    return cursor;
  }

  @Override public String getType(Uri uri) {
    // A missing last segment counts as no ending and gets the tab-separated default; "x.txt" gives
    // text/plain.
    String name = uri.getLastPathSegment();
    if (name == null) name = "";
    if (name.endsWith(".hanzap")) return "application/vnd.hanzap.dict+json";
    if (name.endsWith(".txt")) return "text/plain";
    return "text/tab-separated-values";
  }

  /** Только открытие готового файла на чтение — ни вставок, ни удалений, ни правки через этот URI не бывает. */
  @Override public Uri insert(Uri uri, ContentValues values) { return null; }
  @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
  @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

  /** Файл принимается, только если он лежит прямо в каталоге экспорта; иначе FileNotFoundException без объявления. */
  public final File resolveFile(Uri uri) {
    try {
      String name = uri.getLastPathSegment();
      if (name == null) throw new FileNotFoundException();
      File file = new File(ExportFiles.exportDir(getContext()), name);
      // A name holding a separator, such as "a/b.tsv", gives parent exportDir/a and fails the
      // check; directories fail isFile.
      if (file.getParentFile().equals(ExportFiles.exportDir(getContext())) && file.isFile()) return file;
      throw new FileNotFoundException(name);
    } catch (Throwable thrown) {
      // Every failure, including the checked FileNotFoundException, is rethrown unchanged without
      // a throws clause; the leading throw tells the compiler the method ends here.
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
