/*
 * A growable queue of bytes kept as a circular list of segments (head is the oldest): bytes are
 * written at the tail and read from the head, and size is the number of bytes held. Reading moves
 * bytes out; a segment read to its end is dropped. Segments made as shared copies of another
 * buffer's data are only read, never written into.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.Charset;

public final class Buffer2 {
    public Segment head;

    public long size;

    // ---- reading ----

    public boolean exhausted() {
        return size == 0;
    }

    public byte getByte(long index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + index + " byteCount=1");
        }
        Segment s = head;
        while (index >= s.limit - s.pos) {
            index -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[(int) (s.pos + index)];
    }

    public byte readByte() {
        if (size == 0) {
            throw FileUtils.sneaky(new EOFException());
        }
        Segment s = head;
        byte b = s.data[s.pos++];
        size--;
        if (s.pos == s.limit) {
            dropHead();
        }
        return b;
    }

    public short readShort() {
        int high = readByte() & 0xff;
        int low = readByte() & 0xff;
        return (short) ((high << 8) | low);
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (readByte() & 0xff);
        }
        return value;
    }

    /** The next byteCount bytes, removed from the buffer. */
    public byte[] readByteArray(long byteCount) {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (size < byteCount) {
            throw FileUtils.sneaky(new EOFException());
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            Segment s = head;
            int n = Math.min(result.length - offset, s.limit - s.pos);
            System.arraycopy(s.data, s.pos, result, offset, n);
            offset += n;
            s.pos += n;
            size -= n;
            if (s.pos == s.limit) {
                dropHead();
            }
        }
        return result;
    }

    /** All bytes, removed from the buffer. */
    public byte[] toBytes() {
        return readByteArray(size);
    }

    public String readString(long byteCount, Charset charset) {
        return new String(readByteArray(byteCount), charset);
    }

    /** Drops the next byteCount bytes; throws EOFException when fewer are held. */
    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            Segment s = head;
            if (s == null) {
                throw new EOFException();
            }
            int n = (int) Math.min(byteCount, s.limit - s.pos);
            size -= n;
            byteCount -= n;
            s.pos += n;
            if (s.pos == s.limit) {
                dropHead();
            }
        }
    }

    /** Moves up to byteCount bytes into sink; gives the number moved, or -1 when empty. */
    public long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (size == 0) {
            return -1;
        }
        long n = Math.min(byteCount, size);
        sink.write(readByteArray(n), 0, (int) n);
        return n;
    }

    /** Reads source to its end into this buffer; gives the number of bytes read. */
    public long writeAll(BytesSource source) {
        long total = 0;
        long n;
        while ((n = source.read(this, 8192)) != -1) {
            total += n;
        }
        return total;
    }

    // ---- writing ----

    public Buffer2 writeByte(int b) {
        Segment tail = writableTail(1);
        tail.data[tail.limit++] = (byte) b;
        size++;
        return this;
    }

    public Buffer2 write(byte[] source, int offset, int byteCount) {
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = writableTail(1);
            int n = Math.min(end - offset, tail.data.length - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            offset += n;
            tail.limit += n;
            size += n;
        }
        return this;
    }

    // The tail segment when it is this buffer's own and has room, else a new segment at the end.
    private Segment writableTail(int minimumCapacity) {
        if (head == null) {
            Segment s = new Segment();
            s.next = s;
            s.prev = s;
            head = s;
            return s;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > tail.data.length || !tail.owner) {
            tail = tail.push(new Segment());
        }
        return tail;
    }

    private void dropHead() {
        Segment s = head;
        if (s.next == s) {
            head = null;
        } else {
            head = s.next;
            s.prev.next = s.next;
            s.next.prev = s.prev;
        }
        s.next = null;
        s.prev = null;
    }
}
