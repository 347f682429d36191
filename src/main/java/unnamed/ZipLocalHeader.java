/*
 * Writes a ZIP local file header for a STORED entry into a little-endian ByteBuffer of 30 bytes
 * plus the name: signature, version 2.0, no flags, method 0, the same fixed date as the central
 * directory entries, CRC-32, both sizes (the entry is stored, so they are equal), the name length,
 * no extra field, then the name.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ZipLocalHeader implements ActionFunction {
    public final long crc32;
    public final byte[] fileName;
    public final long size;

    public ZipLocalHeader(long crc32, byte[] fileName, long size) {
        this.crc32 = crc32;
        this.fileName = fileName;
        this.size = size;
    }

    @Override
    public final Object apply(Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        buffer.putInt(0x04034b50);
        buffer.putShort((short) 20);
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 23585);
        buffer.putInt((int) this.crc32);
        buffer.putInt((int) this.size);
        buffer.putInt((int) this.size);
        buffer.putShort((short) this.fileName.length);
        buffer.putShort((short) 0);
        buffer.put(this.fileName);
        return buffer;
    }
}
