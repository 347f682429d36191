/*
 * Holds the fields of one ZIP central directory file header and writes them into a ByteBuffer in
 * the format's field order, returning Done.INSTANCE. With zip64 set, the version fields become 45
 * and a 12-byte zip64 extra field carrying a 64-bit value follows the name.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ZipCentralEntry implements ActionFunction {
    public final boolean zip64;
    public final long crc32;
    public final long compressedSize;
    public final byte[] fileName;
    public final long uncompressedSize;

    public ZipCentralEntry(boolean zip64, long crc32, long compressedSize, byte[] fileName, long uncompressedSize) {
        this.zip64 = zip64;
        this.crc32 = crc32;
        this.compressedSize = compressedSize;
        this.fileName = fileName;
        this.uncompressedSize = uncompressedSize;
    }

    // Writes a ZIP central directory file header into the buffer.
    @Override
    public final Object write(Object obj) {
        // The buffer must already be little-endian, as ZIP requires, because ByteBuffer starts
        // big-endian and this method does not set it. It needs room for 46 bytes plus the name,
        // plus 12 more with zip64.
        ByteBuffer buffer = (ByteBuffer) obj;
        buffer.putInt(33639248);
        boolean zip64 = this.zip64;
        buffer.putShort(zip64 ? (short) 45 : (short) 20);
        buffer.putShort(zip64 ? (short) 45 : (short) 20);
        // Flags 0 and compression method 0, stored, which is why both size fields below take
        // compressedSize.
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 23585);
        buffer.putInt((int) this.crc32);
        long size = this.compressedSize;
        buffer.putInt((int) size);
        buffer.putInt((int) size);
        byte[] name = this.fileName;
        buffer.putShort((short) name.length);
        // 12 covers the extra field's 2-byte id, its 2-byte size and the 8-byte value.
        buffer.putShort(zip64 ? (short) 12 : (short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putInt(0);
        long uncompressedSize = this.uncompressedSize;
        // This slot holds the local header offset in the ZIP format. zip64 writes 0xFFFFFFFF here
        // and moves the full value into the extra field; otherwise values from 2^32 up are cut by
        // the int cast.
        buffer.putInt(zip64 ? -1 : (int) uncompressedSize);
        buffer.put(name);
        if (zip64) {
            buffer.putShort((short) 1);
            buffer.putShort((short) 8);
            buffer.putLong(uncompressedSize);
        }
        return Done.INSTANCE;
    }
}
