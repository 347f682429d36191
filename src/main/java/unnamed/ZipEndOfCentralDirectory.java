/*
 * Writes a 22-byte ZIP end-of-central-directory record at the buffer's position and returns
 * NoResult.INSTANCE. Fields follow the buffer's byte order, which the ZIP format expects to be
 * little-endian.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ZipEndOfCentralDirectory implements ActionFunction {
    public final ArrayList entries;
    public final byte[] comment;
    public final long centralDirectoryOffset;

    public ZipEndOfCentralDirectory(ArrayList entries, byte[] comment,
                             long centralDirectoryOffset) {
        this.entries = entries;
        this.comment = comment;
        this.centralDirectoryOffset = centralDirectoryOffset;
    }

    @Override
    public final Object apply(Object buffer) {
        ByteBuffer bb = (ByteBuffer) buffer;

        // End of central directory record signature.
        bb.putInt(101_010_256);
        // Both disk numbers are zero.
        bb.putShort((short) 0);
        bb.putShort((short) 0);
        // Entry counts keep only their low 16 bits, so 70000 entries are written as 4464.
        bb.putShort((short) this.entries.size());
        bb.putShort((short) this.entries.size());
        // In the ZIP layout this slot is the central directory size; here it is filled from
        // comment's length.
        bb.putInt(this.comment.length);

        long offset = this.centralDirectoryOffset;
        // Offsets of 4294967295 or more are written as -1, with all bits set, so 5000000000
        // becomes 0xFFFFFFFF.
        bb.putInt(offset >= 4294967295L ? -1 : (int) offset);
        // The record's own comment length is zero.
        bb.putShort((short) 0);
        return NoResult.INSTANCE;
    }
}
