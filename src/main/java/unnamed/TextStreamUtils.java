/*
 * Reads a stream to its end.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TextStreamUtils {
    private TextStreamUtils() {
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        // Sized to the larger of 8192 and the available() estimate, so the buffer rarely regrows.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, stream.available()));
        byte[] buffer = new byte[8192];
        int read;
        // Stops only when read returns -1 at end; the stream stays open.
        while ((read = stream.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
