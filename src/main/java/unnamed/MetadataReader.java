/*
 * Finds the emoji metadata inside a font file mapped in memory and returns a MetadataTable
 * pointing at its root. It walks the font's table directory to the meta table, scans that table's
 * data maps for an emoji tag, and then reads the little-endian root offset and vtable found there.
 * Any missing piece ends in IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class MetadataReader {
    public static MetadataTable readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Working on a duplicate leaves the caller's buffer position and byte order untouched.
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4-byte version. The table count is read as an unsigned 16-bit value, and more
        // than 100 is rejected.
        duplicate.position(duplicate.position() + 4);
        int tableCount = duplicate.getShort() & 65535;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips three 16-bit search fields. Each 16-byte directory record holds a tag, a skipped
        // checksum, an unsigned offset and a skipped length.
        duplicate.position(duplicate.position() + 6);
        long j = -1;
        for (int i2 = 0; i2 < tableCount; i2++) {
            int i3 = duplicate.getInt();
            duplicate.position(duplicate.position() + 4);
            long j2 = ((long) duplicate.getInt()) & 4294967295L;
            duplicate.position(duplicate.position() + 4);
            // table tag "meta"
            if (1835365473 == i3) {
                j = j2;
                break;
            }
        }
        if (j != -1) {
            // Jumps to the meta table's absolute offset, then skips 12 header bytes to reach the
            // data map count.
            int position = (int) (j - ((long) duplicate.position()));
            duplicate.position(duplicate.position() + position);
            duplicate.position(duplicate.position() + 12);
            long j3 = ((long) duplicate.getInt()) & 4294967295L;
            for (int i4 = 0; ((long) i4) < j3; i4++) {
                int i5 = duplicate.getInt();
                long dataOffset = ((long) duplicate.getInt()) & 4294967295L;
                duplicate.getInt();
                // data map tags "Emji" and "emji"
                if (1164798569 == i5 || 1701669481 == i5) {
                    duplicate.position((int) (dataOffset + j));
                    MetadataTable table = new MetadataTable();
                    duplicate.order(ByteOrder.LITTLE_ENDIAN);
                    // The data starts with a little-endian offset to the root table. The vtable
                    // lies at the root minus the signed value stored there, and it begins with its
                    // size.
                    int rootOffset = duplicate.getInt(duplicate.position());
                    int tablePosition = duplicate.position() + rootOffset;
                    table.buffer = duplicate;
                    table.position = tablePosition;
                    int vtableStart = table.vtableStart = tablePosition - duplicate.getInt(tablePosition);
                    table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
                    return table;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
