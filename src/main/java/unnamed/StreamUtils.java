/*
 * Stream helpers. copy moves bytes from an input to an output through one buffer and returns how
 * many it moved. readBytes drains a stream into a byte array and rethrows any failure without
 * wrapping it. Neither method closes a stream, so the caller keeps ownership of both.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    public static final long copy(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        // The buffer size must be positive. With a zero-length buffer, read returns 0 and the loop
        // never ends.
        byte[] bArr = new byte[i];
        int read = inputStream.read(bArr);
        long j = 0;
        // The loop stops only when read returns -1. For example, 20000 bytes with an 8192 buffer
        // reads 8192, 8192, 3616 and then -1, and returns 20000.
        while (read >= 0) {
            outputStream.write(bArr, 0, read);
            j += read;
            read = inputStream.read(bArr);
        }
        return j;
    }

    // The name OcrEngine copies its model assets by.
    public static final long copyTo(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        return copy(inputStream, outputStream, bufferSize);
    }

    public static final byte[] readBytes(InputStream inputStream) {
        try {
            // Starts with at least 8192 bytes of capacity, more when available() reports more, to
            // cut down on regrowth. available() is only an estimate.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            copy(inputStream, byteArrayOutputStream, 8192);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArray.getClass();
            return byteArray;
        } catch (Throwable th) {
            // An IOException escapes exactly as thrown even though readBytes declares none. The
            // throw keyword only ends the method, because sneakyThrow never returns normally.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
