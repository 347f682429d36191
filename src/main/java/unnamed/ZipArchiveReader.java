/*
 * Finds where one model file lies inside a remote model archive, so that PieceService can fetch
 * just those bytes with Range requests. The archive is the STORED zip that ApkPartZipper lays
 * out (local header, data, central directory, zip64 end records past 4 GiB, end record); a
 * source URL "<archive URL>#<file name>" names the entry. Only the end of the archive, its
 * central directory and the entry's local header are read. Found ranges are kept in
 * zipIndexCache by source URL.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class ZipArchiveReader {
    /** Source URL (with its '#' part) to the PieceRange of the entry in the archive. */
    public static final HashMap zipIndexCache = new HashMap();

    /**
     * The byte range of the entry's data in the archive, or null when the archive holds no
     * stored entry of that name and size. force reads the archive again instead of the cache.
     */
    public static PieceRange findPiece(String source, ApkSplitEntry entry, boolean force) throws IOException {
        if (!force) {
            synchronized (zipIndexCache) {
                PieceRange cached = (PieceRange) zipIndexCache.get(source);
                if (cached != null) {
                    return cached;
                }
            }
        }
        int hash = source.indexOf('#');
        String archiveUrl = hash >= 0 ? source.substring(0, hash) : source;
        String name = hash >= 0 ? source.substring(hash + 1) : entry.fileName;
        PieceRange piece = locate(archiveUrl, name, entry.fileSize);
        if (piece != null) {
            synchronized (zipIndexCache) {
                zipIndexCache.put(source, piece);
            }
        }
        return piece;
    }

    public static PieceRange locate(String archiveUrl, String name, long size) throws IOException {
        // The end record is 22 bytes plus a comment of at most 65535 bytes.
        long[] total = new long[1];
        byte[] tail = fetch(archiveUrl, "bytes=-" + (22 + 65535 + 20), total);
        long tailStart = total[0] - tail.length;
        ByteBuffer t = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = -1;
        for (int i = tail.length - 22; i >= 0; i--) {
            if (t.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new IOException("no zip end record");
        }
        long entries = t.getShort(eocd + 10) & 0xffffL;
        long cdSize = t.getInt(eocd + 12) & 0xffffffffL;
        long cdOffset = t.getInt(eocd + 16) & 0xffffffffL;
        if ((cdOffset == 0xffffffffL || cdSize == 0xffffffffL || entries == 0xffffL)
                && eocd >= 20 && t.getInt(eocd - 20) == 0x07064b50) {
            long zip64Offset = t.getLong(eocd - 20 + 8);
            ByteBuffer z;
            if (zip64Offset >= tailStart) {
                z = ByteBuffer.wrap(tail, (int) (zip64Offset - tailStart), 56).slice().order(ByteOrder.LITTLE_ENDIAN);
            } else {
                z = ByteBuffer.wrap(fetch(archiveUrl, range(zip64Offset, 56), null)).order(ByteOrder.LITTLE_ENDIAN);
            }
            if (z.getInt(0) != 0x06064b50) {
                throw new IOException("bad zip64 end record");
            }
            cdSize = z.getLong(40);
            cdOffset = z.getLong(48);
        }
        byte[] cd = cdOffset >= tailStart && cdOffset + cdSize <= total[0]
                ? java.util.Arrays.copyOfRange(tail, (int) (cdOffset - tailStart), (int) (cdOffset - tailStart + cdSize))
                : fetch(archiveUrl, range(cdOffset, cdSize), null);
        ByteBuffer c = ByteBuffer.wrap(cd).order(ByteOrder.LITTLE_ENDIAN);
        int pos = 0;
        while (pos + 46 <= cd.length && c.getInt(pos) == 0x02014b50) {
            int method = c.getShort(pos + 10) & 0xffff;
            long compressed = c.getInt(pos + 20) & 0xffffffffL;
            long uncompressed = c.getInt(pos + 24) & 0xffffffffL;
            int nameLength = c.getShort(pos + 28) & 0xffff;
            int extraLength = c.getShort(pos + 30) & 0xffff;
            int commentLength = c.getShort(pos + 32) & 0xffff;
            long localOffset = c.getInt(pos + 42) & 0xffffffffL;
            String entryName = new String(cd, pos + 46, nameLength, StandardCharsets.UTF_8);
            // zip64 extra field: the 64-bit values follow in this order, each only where the
            // 32-bit slot holds 0xFFFFFFFF.
            int extra = pos + 46 + nameLength;
            int extraEnd = extra + extraLength;
            while (extra + 4 <= extraEnd) {
                int id = c.getShort(extra) & 0xffff;
                int length = c.getShort(extra + 2) & 0xffff;
                if (id == 1) {
                    int value = extra + 4;
                    if (uncompressed == 0xffffffffL) { uncompressed = c.getLong(value); value += 8; }
                    if (compressed == 0xffffffffL) { compressed = c.getLong(value); value += 8; }
                    if (localOffset == 0xffffffffL) { localOffset = c.getLong(value); }
                }
                extra += 4 + length;
            }
            String last = entryName.substring(entryName.lastIndexOf('/') + 1);
            if (method == 0 && last.equals(name) && compressed == size) {
                ByteBuffer local = ByteBuffer.wrap(fetch(archiveUrl, range(localOffset, 30), null)).order(ByteOrder.LITTLE_ENDIAN);
                if (local.getInt(0) != 0x04034b50) {
                    throw new IOException("bad local header");
                }
                long start = localOffset + 30 + (local.getShort(26) & 0xffff) + (local.getShort(28) & 0xffff);
                return new PieceRange(start, compressed);
            }
            pos += 46 + nameLength + extraLength + commentLength;
        }
        return null;
    }

    public static String range(long start, long length) {
        return "bytes=" + start + "-" + (start + length - 1);
    }

    /**
     * One Range GET. The server must answer 206; total (when given) gets the archive length
     * from Content-Range "bytes a-b/total".
     */
    public static byte[] fetch(String url, String range, long[] total) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Range", range);
            connection.setRequestProperty("User-Agent", "Examplesoft (android)");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("ответ " + code);
            }
            if (total != null) {
                String contentRange = connection.getHeaderField("Content-Range");
                int slash = contentRange != null ? contentRange.lastIndexOf('/') : -1;
                if (slash < 0) {
                    throw new IOException("no archive length");
                }
                total[0] = Long.parseLong(contentRange.substring(slash + 1).trim());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[65536];
                int read;
                while ((read = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, read);
                }
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
