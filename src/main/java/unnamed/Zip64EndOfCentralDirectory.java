/*
 * Writes the zip64 end of central directory record (56 bytes) and its locator (20 bytes) into a
 * little-endian ByteBuffer of 76 bytes, for an archive whose central directory starts at 4 GiB or
 * later: entry counts, the directory's size and offset, and where this record itself starts.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

public final class Zip64EndOfCentralDirectory implements ActionFunction {
    public final List entries;
    public final byte[] centralDirectory;
    public final long centralDirectoryOffset;
    public final long recordOffset;

    public Zip64EndOfCentralDirectory(List entries, byte[] centralDirectory, long centralDirectoryOffset, long recordOffset) {
        this.entries = entries;
        this.centralDirectory = centralDirectory;
        this.centralDirectoryOffset = centralDirectoryOffset;
        this.recordOffset = recordOffset;
    }

    @Override
    public final Object apply(Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        buffer.putInt(0x06064b50);
        // Size of the rest of the record: 56 - 12.
        buffer.putLong(44L);
        buffer.putShort((short) 45);
        buffer.putShort((short) 45);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putLong(this.entries.size());
        buffer.putLong(this.entries.size());
        buffer.putLong(this.centralDirectory.length);
        buffer.putLong(this.centralDirectoryOffset);
        // Locator: disk 0, offset of the record above, one disk in total.
        buffer.putInt(0x07064b50);
        buffer.putInt(0);
        buffer.putLong(this.recordOffset);
        buffer.putInt(1);
        return buffer;
    }
}
