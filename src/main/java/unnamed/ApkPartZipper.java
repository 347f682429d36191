/*
 * Builds the layout of a ZIP archive that bundles the license assets with the downloaded APK
 * parts, without writing the archive out. collectApkParts picks the part files that exist and have
 * the expected size. getCachedCrc supplies each file's CRC32 from a small on-disk cache.
 * buildZipArchive then lays out local headers, raw entry data, the central directory and the end
 * records as ZipPart pieces with absolute offsets, so the total length is known before any data is
 * copied. License rows are kept in static volatile fields for the whole process, and the finished
 * layout is kept under a signature of the current part set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Сборка «виртуального» ZIP из лицензий (assets/legal/) и APK-частей:
 * заголовки и central directory строятся в памяти, данные APK
 * описываются ссылками на File.
 */
public final class ApkPartZipper {

    /** Суммарный размер найденных APK-частей. */
    public static long getTotalApkSize(Context ctx, boolean isDebug) {
        // Each call rescans the parts through collectApkParts and adds up File.length of the
        // accepted files; with no accepted parts the total is 0.
        ArrayList apks = collectApkParts(ctx, isDebug);
        long total = 0;
        Iterator it = apks.iterator();
        while (it.hasNext()) total += ((File) ((Pair) it.next()).second).length();
        return total;
    }

    /**
     * Holds the last layout as a Pair of the signature string and the TimedList. It is replaced
     * whole, so a reader sees either the old pair or the new one.
     */
    public static volatile Pair cachedZip = null;
    /**
     * License rows read from assets on the first successful build; later builds reuse them and
     * never reread the assets.
     */
    public static volatile ArrayList cachedLicenses = null;
    public static volatile long cachedSizeTotal = 0L;
    public static volatile int cachedFileCount = 0;
    public static volatile long cachedCrcTime = 0L;

    public static final ApkPartZipper INSTANCE = new ApkPartZipper();

    // ids из assets/legal/ которые приезжают рядом с APK-частями в ZIP.
    public static final List LICENSE_FILES = ArrayUtils.listOf(new String[] {
        "LICENSE-Apache-2.0.txt", "MODEL-LICENSE-Hanzap-en.md",
        "MODEL-LICENSE-Hanzap-ru.md", "models-files.txt",
    });

    /**
     * Имя output-файла:
     *  - partIdx == 0: «Hanzap-<ver>.apk»;
     *  - partIdx >= 1: «Hanzap-<ver>-part<N>.apk».
     */
    public static String getPartFileName(Context ctx, int partIdx) {
        // A failed version lookup is captured as a FailureResult2 instead of being thrown, so a
        // missing or unreadable versionName just becomes an empty version string.
        Object versionName;
        try {
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            versionName = new FailureResult2(e);
        }
        String ver = (String) (versionName instanceof FailureResult2 ? null : versionName);
        if (ver == null) ver = "";
        // For versionName 1.2, partIdx 0 gives the prefix plus "-1.2.apk" and partIdx 3 gives
        // "-1.2-part3.apk". Any value other than 0, including a negative one, takes the part
        // branch.
        if (partIdx == 0) return SchemaBuilder.concatThree("Hanzap-", ver, ".apk");
        else return "Hanzap-" + ver + "-part" + partIdx + ".apk";
    }

    /** base.apk и все split-части текущей установки, которые существуют как файлы. */
    public static ArrayList getSplitApkFiles(Context ctx) {
        // The base sourceDir always comes first, followed by the split paths in array order; a
        // null or empty splitSourceDirs adds nothing.
        ApplicationInfo ai = ctx.getApplicationInfo();
        List paths = ArrayUtils.listOfSingle(ai.sourceDir);
        String[] splits = ai.splitSourceDirs;
        // The split array is copied before it is wrapped, so the list does not write through to
        // the ApplicationInfo array.
        List splitPaths = (splits == null || splits.length == 0)
            ? EmptyList.a
            : (splits.length == 1) ? ArrayUtils.listOfSingle(splits[0]) : Arrays.asList(Arrays.copyOf(splits, splits.length));
        ArrayList all = CollectionUtils.concatLists(paths, splitPaths);
        ArrayList files = new ArrayList<>(CollectionSizes.sizeHint(all));
        Iterator it = all.iterator();
        while (it.hasNext()) {
            Object _p = it.next();

            String p = (String) _p;
            files.add(new File(p));
        }
        // Paths that are missing or are not regular files are dropped, so the result can be empty.
        ArrayList exists = new ArrayList();
        Iterator it2 = files.iterator();
        while (it2.hasNext()) {
            Object _f = it2.next();

            if (((File) _f).isFile()) exists.add(_f);
        }
        return exists;
    }

    /**
     * CRC32 файла. Результат кэшируется в filesDir/prefs/share_crc_<имя>
     * с префиксом «размер:lastModified:»; при несовпадении префикса файл
     * перечитывается блоками по 1 МБ.
     */
    public static long getCachedCrc(Context ctx, File file, ActionFunction progress) throws IOException {
        // Dereferences file first, so a null file fails before any cache lookup or read.
        file.getClass();
        String prefName = SchemaBuilder.concat("share_crc_", file.getName());
        // The cache entry is keyed by file name alone, and the size and lastModified prefix
        // invalidates it. For example, a 2048-byte file last modified at 1000 is stored as
        // "2048:1000:" followed by the CRC.
        String prefix = file.length() + ":" + file.lastModified() + ":";
        Object stored;
        try {
            // Any failure while reading the cached text is captured and treated as a cache miss.
            File prefsDir = new File(ctx.getFilesDir(), "prefs");
            prefsDir.mkdirs();
            stored = CharSequences.trim(FileUtils.readText(new File(prefsDir, prefName))).toString();
        } catch (Throwable e) {
            stored = new FailureResult2(e);
        }
        String storedText = (String) (stored instanceof FailureResult2 ? null : stored);
        if (storedText != null && storedText.startsWith(prefix)) {
            // If the text after the prefix does not parse as a long, the CRC is computed again
            // from the file.
            Number number = LongParser.parseOrNull(StringUtils.removePrefix(storedText, prefix));
            if (number != null) {
                return number.longValue();
            }
        }
        CRC32 crc = new CRC32();
        FileInputStream stream = new FileInputStream(file);
        try {
            // The file is read in 1 MiB blocks; after each block, progress receives the running
            // byte total, not a fraction.
            byte[] buffer = new byte[1048576];
            long total = 0L;
            while (true) {
                int read = stream.read(buffer);
                if (read < 0) {
                    break;
                }
                crc.update(buffer, 0, read);
                total += (long) read;
                progress.apply(total);
            }
        } catch (Throwable e) {
            // On any read or callback error, the stream is closed through
            // Closeables2.closeWithSuppressed and the error is rethrown, so nothing is written to
            // the cache.
            try {
                throw e;
            } finally {
                Closeables2.closeWithSuppressed(stream, e);
            }
        }
        // The catch only covers failures, so the normal path has to close the stream here.
        stream.close();
        long value = crc.getValue();
        // The stored text uses the prefix taken before the read, so an unchanged file is served
        // from the cache on the next call.
        PrefsStore.writePref(ctx, prefName, new StringBuilder(prefix).append(value).toString());
        return crc.getValue();
    }

    /** Части из [DownloadFiles], файл которых есть и совпадает по размеру (при isDebug ещё и проверен). */
    public static ArrayList collectApkParts(Context ctx, boolean isDebug) {
        // Fails on a null context before scanning any parts.
        ctx.getClass();
        Iterable allParts = DownloadFiles.parts;
        ArrayList out = new ArrayList();
        Iterator it = allParts.iterator();
        while (it.hasNext()) {
            Object _p = it.next();

            ApkSplitEntry p = (ApkSplitEntry) _p;
            BooleanProvider provider = DownloadFiles.provider;
            File f = DownloadFiles.partFile(ctx, p);
            // A part is accepted only if its file exists and its length equals fileSize exactly,
            // and in debug mode only if DownloadFiles.isVerified also accepts it. Rejected parts
            // are skipped without notice; accepted ones become Pair(part, file) in the order of
            // DownloadFiles.parts.
            File verified = f.isFile() && f.length() == p.fileSize && (!isDebug || DownloadFiles.isVerified(p)) ? f : null;
            Pair pr = verified != null ? new Pair(p, verified) : null;
            if (pr != null) out.add(pr);
        }
        return out;
    }

    /** Собирает структуру ZIP; результат кэшируется по набору частей. */
    public static TimedList buildZipArchive(Context ctx, boolean isDebug) throws IOException {
        ArrayList pairs = collectApkParts(ctx, isDebug);
        // The cached layout is reused only when this string, built from isDebug and the accepted
        // pairs, matches the previous one exactly.
        String sig = isDebug + "|" + CollectionUtils.joinToString(pairs, "|", new DispatchFunction2((byte) 16), 30);
        Pair cached = cachedZip;
        if (cached != null && ObjectUtils.areEqual(cached.first, sig)) {
            return (TimedList) cached.second;
        }

        ArrayList entries;
        ArrayList licenses = cachedLicenses;
        if (licenses == null) {
            licenses = new ArrayList(CollectionSizes.sizeHint(LICENSE_FILES));
            Iterator it = LICENSE_FILES.iterator();
            while (it.hasNext()) {
                Object _a = it.next();

                String assetName = (String) _a;
                // Each asset is read fully into memory. A missing asset throws an IOException out
                // of the build, and cachedLicenses stays null so the next call tries again.
                InputStream is = ctx.getAssets().open("legal/" + assetName);
                byte[] bytes;
                try {
                    is.getClass();
                    bytes = StreamUtils.readBytes(is);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables2.closeWithSuppressed(is, e);
                    }
                }
                is.close();
                CRC32 crc = new CRC32();
                crc.update(bytes);
                long crcVal = (long) crc.getValue();
                licenses.add(new CacheRow(assetName, (Long) crcVal, bytes));
            }
            cachedLicenses = licenses;
        }
        // A fresh copy is made so that appending APK rows never changes the cached license list;
        // license entries therefore always come first in the archive.
        entries = new ArrayList(licenses);

        // APK-парт'ы — каждый CRC через on-disk кэш.
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            Object _a = it.next();

            Pair a = (Pair) _a;
            ApkSplitEntry part = (ApkSplitEntry) a.first;
            File f = (File) a.second;
            String name = part.fileName;
            // APK rows keep the File instead of its bytes; their CRC comes from the on-disk cache,
            // with the DispatchFunction2 passed in as the progress callback.
            long crc = (long) getCachedCrc(ctx, f, new DispatchFunction2((byte) 17));
            entries.add(new CacheRow(name, (Long) crc, f));
        }

        // ── сборка структуры ZIP ──
        // локальные заголовки + данные каждой записи.
        ArrayList localParts = new ArrayList();
        long offset = 0L;
        ByteArrayOutputStream cdBuf = new ByteArrayOutputStream();

        Iterator it2 = entries.iterator();
        while (it2.hasNext()) {
            Object _x = it2.next();
            CacheRow row = (CacheRow) _x;
            String fileName = (String) row.name;
            long crc = (Long) row.crc;
            long count;
            Object _c = row.content;
            if (_c instanceof byte[]) count = ((byte[]) _c).length;
            else count = ((File) _c).length();

            byte[] fnBytes;
            // A size of 0xFFFFFFFF or more fails the requirement, so entry sizes always fit the
            // 32-bit ZIP fields and only offsets may need ZIP64.
            if (count >= 4294967295L) {
                Checks3.requirementFailed("Failed requirement.");
                return null;
            }
            fnBytes = fileName.getBytes(Charsets.utf8);
            fnBytes.getClass();

            // локальный заголовок: 30 байт + имя файла
            long entryOffset = offset;
            byte[] localHeader = buildBuffer(30 + fnBytes.length, new ZipLocalHeader(crc, fnBytes, (long) count));
            long entryLocalLen = 30L + fnBytes.length;
            localParts.add(new ZipPart(offset, entryLocalLen, localHeader, null));
            offset += entryLocalLen;

            Object _c2 = row.content;
            ZipPart data;
            // License data pieces carry their bytes, while APK data pieces carry only the File and
            // its length.
            if (_c2 instanceof byte[]) {
                data = new ZipPart(offset, count, (byte[]) _c2, null);
            } else {
                data = new ZipPart(offset, count, null, (File) _c2);
            }
            localParts.add(data);
            offset += count;

            // ── central directory entry ──
            boolean needsZip64 = entryOffset >= 4294967295L;
            byte[] cdEntry = buildBuffer(46 + fnBytes.length + (needsZip64 ? 12 : 0), new ZipCentralEntry(needsZip64, crc, count, fnBytes, entryOffset));
            cdBuf.write(cdEntry);
        }

        byte[] cdData = cdBuf.toByteArray();
        // The central directory starts right after the last entry's data.
        long cdOffset = offset;
        localParts.add(new ZipPart(cdOffset, (long) cdData.length, cdData, null));
        offset += (long) cdData.length;

        // The 76 bytes of ZIP64 end record plus locator are added only when the directory offset
        // passes the 32-bit limit; the classic 22-byte end record always closes the archive.
        if (cdOffset >= 4294967295L) {
            byte[] zip64Eocd = buildBuffer(76, new Zip64EndOfCentralDirectory(entries, cdData, cdOffset, offset));
            localParts.add(new ZipPart(offset, 76L, zip64Eocd, null));
            offset += 76L;
        }

        byte[] eocd = buildBuffer(22, new ZipEndOfCentralDirectory(entries, cdData, cdOffset));
        localParts.add(new ZipPart(offset, 22L, eocd, null));
        offset += 22L;

        // At this point offset equals the total archive length.
        TimedList result = new TimedList(localParts, offset);
        cachedZip = new Pair(sig, result);
        return result;
    }

    /** Little-endian буфер размера n, заполненный переданной функцией. */
    public static byte[] buildBuffer(int n, ActionFunction p) {
        // Allocates exactly n bytes and returns the whole backing array, so any byte the writer
        // leaves unwritten stays zero.
        ByteBuffer buf = ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN);
        p.apply(buf);
        byte[] b = buf.array();
        b.getClass();
        return b;
    }
}
