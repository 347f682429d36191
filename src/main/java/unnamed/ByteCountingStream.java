/*
 * Counts the bytes written through an OutputStream without storing any of them, adding each write
 * to the public count field. Every write method switches on mode, but each branch does the same
 * thing, so any byte value, including ones outside 0 to 2, gives the same total. count is a plain
 * long updated without synchronization.
 */
package unnamed;

import java.io.OutputStream;

/**
 * A mock stream that just counts the size of the data written.
 */
public final class ByteCountingStream extends OutputStream {

    public final byte mode;
    /**
     * Running total of bytes written. It is a long so that large totals do not wrap as an int
     * would. Callers read it and can reset it directly.
     */
    public long count;

    public ByteCountingStream(byte mode) {
        this.mode = mode;
    }

    @Override
    public void write(int length) {
        // The argument is the byte value being written, not a length, so each call adds exactly
        // one whatever its value.
        switch (mode) {
            case 0:
                count++;
                break;
            case 1:
                count++;
                break;
            case 2:
                count++;
                break;
            default:
                count++;
                break;
        }
    }

    @Override
    public void write(byte[] data, int off, int length) {
        switch (mode) {
            case 0:
                // Rejects a negative offset or length and any range past the array's end. The off
                // + length < 0 test catches int overflow: off = 1 with length = Integer.MAX_VALUE
                // sums to a negative number. The exception is thrown before count changes.
                if (off < 0 || off > data.length || length < 0 || off + length > data.length || off + length < 0) {
                    throw new IndexOutOfBoundsException();
                }
                // Widened to long before the add, so the running total is not limited to the int
                // range.
                count += (long) length;
                break;
            case 1:
                if (off < 0 || off > data.length || length < 0 || off + length > data.length || off + length < 0) {
                    throw new IndexOutOfBoundsException();
                }
                count += (long) length;
                break;
            case 2:
                if (off < 0 || off > data.length || length < 0 || off + length > data.length || off + length < 0) {
                    throw new IndexOutOfBoundsException();
                }
                count += (long) length;
                break;
            default:
                if (off < 0 || off > data.length || length < 0 || off + length > data.length || off + length < 0) {
                    throw new IndexOutOfBoundsException();
                }
                count += (long) length;
                break;
        }
    }

    @Override
    public void write(byte[] data) {
        switch (mode) {
            case 0:
                // Adds the whole array length. A null array throws NullPointerException from
                // data.length.
                count += (long) data.length;
                break;
            case 1:
                count += (long) data.length;
                break;
            case 2:
                count += (long) data.length;
                break;
            default:
                count += (long) data.length;
                break;
        }
    }
}
