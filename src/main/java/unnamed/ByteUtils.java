/*
 * Protobuf wire output over a stream: tags, varints, fixed-width numbers and length-delimited
 * bytes and strings; the static methods give the sizes those take.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes protobuf wire-format pieces to the wrapped stream and gives their sizes. Every write
 * method ends in writeByte or writeRaw, which turn an IOException into an UncheckedIOException, so
 * callers handle no checked exception. Each static size method matches the byte count of a write
 * method: varint64Size for writeVarint64, int32Size for writeInt32, stringSize for writeString. A
 * varint carries 7 bits per byte, lowest group first, and every byte but the last has the 0x80 bit
 * set.
 */
public final class ByteUtils {
    private final OutputStream out;

    public ByteUtils(OutputStream out) {
        this.out = out;
    }

    public static int varintSize(int value) {
        // The mask reads a negative int as unsigned 32 bits, so -1 (0xFFFFFFFF) takes 5 bytes
        // here.
        return varint64Size(value & 0xFFFFFFFFL);
    }

    public static int varint64Size(long value) {
        int size = 1;
        // One more byte for each further 7-bit group: 300 shifts to 2 after one step, so it takes
        // 2 bytes.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    // A negative int32 is written as a 64-bit varint (ten bytes).
    public static int int32Size(int value) {
        return value >= 0 ? varintSize(value) : 10;
    }

    public static int stringSize(String value) {
        // Counts UTF-8 bytes, not chars: "é" is 1 char but 2 bytes, giving 1 + 2 = 3.
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return varintSize(length) + length;
    }

    public void writeByte(byte value) {
        try {
            this.out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeRaw(byte[] bytes, int length) {
        try {
            this.out.write(bytes, 0, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeTag(int number, int wireType) {
        // Field 1 with wire type 2 gives (1 << 3) | 2 = 0x0A.
        writeVarint32((number << 3) | wireType);
    }

    public void writeVarint32(int value) {
        writeVarint64(value & 0xFFFFFFFFL);
    }

    public void writeVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            // 300 is written as 0xAC (low 7 bits 0x2C plus the 0x80 bit), then 0x02.
            writeByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((byte) value);
    }

    public void writeInt32(int value) {
        if (value >= 0) {
            writeVarint32(value);
        } else {
            // The int is sign-extended to a long, so it takes the 10 bytes that int32Size counts.
            writeVarint64(value);
        }
    }

    public void writeFixed32(int value) {
        for (int i = 0; i < 4; i++) {
            // Little-endian: the lowest byte goes first, so 1 is written as 01 00 00 00.
            writeByte((byte) (value >> (8 * i)));
        }
    }

    public void writeFixed64(long value) {
        for (int i = 0; i < 8; i++) {
            writeByte((byte) (value >> (8 * i)));
        }
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The length prefix is the UTF-8 byte count, matching stringSize.
        writeVarint32(bytes.length);
        writeRaw(bytes, bytes.length);
    }

    public void writeByteSequence(ByteSequence value) {
        byte[] bytes = value.toByteArray();
        writeVarint32(bytes.length);
        writeRaw(bytes, bytes.length);
    }
}
