/*
 * Wraps a BytesSource with a Buffer2, asking the source for up to 2048 bytes at a time, and only
 * when the buffer holds too little. Typed reads call require, which loops through request until
 * enough bytes are buffered, and then take those bytes from Buffer2. The closed flag, set by
 * close, makes most methods refuse further use; close also closes the source and drops any
 * buffered bytes. Checked exceptions such as EOFException leave the public methods unchecked
 * through rethrowUnchecked.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class RealBufferedSource implements BytesProvider {
    /**
     * Holds bytes read from the source but not yet consumed; every read takes from here before
     * asking the source again.
     */
    public final Buffer2 buffer;
    public boolean closed;
    public final BytesSource source;

    public RealBufferedSource(BytesSource main) {
        this.buffer = new Buffer2();
        this.source = main;
    }

    /**
     * Refills only when the buffer is empty and skips at most what it holds on each pass; for
     * example, skipping 3000 with an empty buffer and full 2048-byte reads skips 2048, then 952.
     * If the source ends first, EOFException is thrown after the earlier bytes are already gone.
     */
    public final void skip(long byteCount) {
        try {
            if (!this.closed) {
                long toSkip;
                for (; byteCount > 0; byteCount -= toSkip) {
                    Buffer2 buffer = this.buffer;
                    if (buffer.size == 0 && this.source.read(buffer, 2048) == -1) {
                        throw new EOFException();
                    }
                    toSkip = Math.min(byteCount, buffer.size);
                    buffer.skip(toSkip);
                }
                return;
            }
            Checks3.failState("closed");
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    /**
     * Reports true only when nothing is buffered and a fresh read returns -1; a read that succeeds
     * leaves the new bytes in the buffer.
     */
    public final boolean exhausted() {
        if (!this.closed) {
            return this.buffer.exhausted() && this.source.read(this.buffer, 2048) == -1;
        }
        Checks3.failState("closed");
        return false;
    }

    @Override
    public final void close() throws IOException {
        // A second close does nothing.
        if (!this.closed) {
            this.closed = true;
            this.source.close();
            Buffer2 buffer;
            buffer = this.buffer;
            try {
                // Drops the buffered bytes; skipping exactly the buffered size is not expected to
                // reach the end, so an EOFException here is turned into an AssertionError.
                buffer.skip(buffer.size);
            } catch (EOFException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public final byte[] toBytes() {
        // Pulls everything left in the source into the buffer, then returns all buffered bytes.
        this.buffer.writeAll(this.source);
        return this.buffer.toBytes();
    }

    // Searches the buffered data first, then reads more from the source and searches only the new bytes.
    public final long indexOf(byte b) {
        if (!this.closed) {
            Buffer2 buffer;
            BytesSource source;
            do {
                buffer = this.buffer;
                long size = buffer.size;
                source = this.source;
                // With an empty buffer, the outer loop reads from the source and tries again; once
                // bytes exist, the inner loop never hands control back to the outer one.
                if (0 < size) {
                    long fromIndex = 0;
                    do {
                        long found;
                        search: {
                            if (fromIndex >= 0) {
                                Segment s = buffer.head;
                                if (s != null) {
                                    // Segments form a circular list starting at head; offset is
                                    // the buffer index where the current segment begins, and the
                                    // walk stops when it returns to head.
                                    long offset = 0;
                                    do {
                                        int limit = s.limit;
                                        int pos = s.pos;
                                        long segmentSize = (long) (limit - pos);
                                        // Example: fromIndex 3000 over segments of 2048 bytes each
                                        // skips the first segment (fromIndex becomes 952) and
                                        // scans the second from pos + 952.
                                        if (fromIndex < segmentSize) {
                                            byte[] data = s.data;
                                            for (int i = (int) (((long) pos) + fromIndex); i < limit; i++) {
                                                if (data[i] == b) {
                                                    // Converts the array index back to a buffer index:
                                                    // the segment's start offset plus the distance from
                                                    // pos.
                                                    found = ((offset + ((long) i)) - ((long) s.pos));
                                                    break search;
                                                }
                                            }
                                            fromIndex = 0;
                                        } else {
                                            fromIndex -= segmentSize;
                                        }
                                        offset += segmentSize;
                                        s = s.next;
                                    } while (s != buffer.head);
                                }
                                found = -1;
                            } else {
                                Checks3.failArgument("fromIndex < 0");
                                found = 0;
                            }
                        }
                        if (found != -1) {
                            return found;
                        }
                        // Bytes up to the old size were already scanned, so the next search starts
                        // at the first newly read byte.
                        fromIndex = buffer.size;
                    } while (source.read(buffer, 2048) != -1);
                    // Returns -1 when the source ended with no match, and everything that was read
                    // stays in the buffer.
                    return -1;
                }
            } while (source.read(buffer, 2048) != -1);
            return -1;
        }
        Checks3.failState("closed");
        return 0;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if (sink == null) {
            Checks3.failArgument("sink == null");
            return 0;
        } else if (byteCount >= 0) {
            if (!this.closed) {
                Buffer2 buffer = this.buffer;
                // Refills only if the buffer is empty, then hands over at most what is buffered,
                // so a call may return fewer bytes than requested.
                if (buffer.size == 0 && this.source.read(buffer, 2048) == -1) {
                    return -1;
                }
                return buffer.read(sink, Math.min(byteCount, buffer.size));
            }
            Checks3.failState("closed");
            return 0;
        } else {
            Checks3.failArgumentWithValue("byteCount < 0: ", byteCount);
            return 0;
        }
    }

    public final byte readByte() {
        require(1);
        return this.buffer.readByte();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.source + ")";
    }

    /**
     * require loads all byteCount bytes first, so a short source raises EOFException before
     * anything is consumed.
     */
    public final ByteString readByteString(long byteCount) {
        require(byteCount);
        return new ByteString(this.buffer.readByteArray(byteCount));
    }

    public final int readInt() {
        require(4);
        return this.buffer.readInt();
    }

    public final short readShort() {
        require(2);
        return this.buffer.readShort();
    }

    public final String readUtf8Line() {
        try {
            long indexOf = indexOf((byte) 10);
            Buffer2 buffer2 = this.buffer;
            if (indexOf != -1) {
                // Example: a buffer holding ab\r\n gives index 3 with a carriage return at 2, so
                // the line is ab and two bytes are skipped; index 0 is an empty line and gets no
                // \r check.
                if (indexOf <= 0 || buffer2.getByte(indexOf - 1) != 13) {
                    String line = buffer2.readString(indexOf, TextEncodings.UTF8);
                    buffer2.skip(1);
                    return line;
                }
                long lineEnd = indexOf - 1;
                String line = buffer2.readString(lineEnd, TextEncodings.UTF8);
                buffer2.skip(2);
                return line;
            }
            // No line break: copy up to 32 leading bytes into a separate buffer for the error message.
            Buffer2 prefix = new Buffer2();
            // With no newline, indexOf has already read to the end of the source; at most the
            // first 32 buffered bytes go into the message.
            long min = Math.min(32, buffer2.size);
            IndexChecks.checkRange(0, (int) min, (int) buffer2.size);
            if (min != 0) {
                prefix.size += min;
                Segment segment = buffer2.head;
                long offset = 0;
                while (true) {
                    // With offset 0, this loop stops at the first segment that holds any bytes.
                    long segmentSize = (long) (segment.limit - segment.pos);
                    if (offset < segmentSize) {
                        break;
                    }
                    offset -= segmentSize;
                    segment = segment.next;
                }
                long remaining = min;
                while (remaining > 0) {
                    Segment copy = new Segment(segment);
                    int pos = (int) (copy.pos + offset);
                    copy.pos = pos;
                    // Trims each copy to what is still needed; for example, 32 bytes over segments
                    // of 20 and 40 copies 20 bytes, then 12.
                    copy.limit = Math.min(pos + ((int) remaining), copy.limit);
                    Segment head = prefix.head;
                    if (head == null) {
                        // The first copy becomes a one-element circular list, and later copies are
                        // pushed after the current tail, head.prev.
                        copy.prev = copy;
                        copy.next = copy;
                        prefix.head = copy;
                    } else {
                        head.prev.push(copy);
                    }
                    remaining -= (long) (copy.limit - copy.pos);
                    segment = segment.next;
                    offset = 0;
                }
            }
            throw new EOFException("\\n not found: size=" + buffer2.size + " content=" + new ByteString(prefix.toBytes()).hex() + "...");
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Reads chunks until at least byteCount bytes are buffered; for example, 5000 bytes from an
     * empty buffer takes three full reads of 2048. Returns false if the source ends first, and
     * what was read stays buffered.
     */
    public final boolean request(long byteCount) {
        if (byteCount >= 0) {
            if (!this.closed) {
                while (true) {
                    Buffer2 buffer = this.buffer;
                    if (buffer.size < byteCount) {
                        if (this.source.read(buffer, 2048) == -1) {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }
            } else {
                Checks3.failState("closed");
                return false;
            }
        } else {
            Checks3.failArgumentWithValue("byteCount < 0: ", byteCount);
            return false;
        }
    }

    public final void require(long byteCount) {
        try {
            if (!request(byteCount)) {
                throw new EOFException();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // rethrowUnchecked(e).
        throw (T) thrown;
    }
}
