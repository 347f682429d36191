/*
 * An output stream that keeps no bytes but still validates array writes: the array must be
 * non-null, and offset and length must form a valid range within it.
 */
package unnamed;

import java.io.OutputStream;

// Discards everything written to it.
public final class NullOutputStream extends OutputStream {
    public void write(int value) {
    }

    public void write(byte[] bytes) {
        bytes.getClass();
    }

    public void write(byte[] bytes, int offset, int length) {
        bytes.getClass();
        // The range offset to offset + length is checked against the array length before the bytes
        // are dropped.
        Checks.checkPositionIndexes(offset, offset + length, bytes.length);
    }

    public String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
