/*
 * Small I/O helpers of the HTTP code: the shared empty byte array and closing that ignores errors.
 */
package unnamed;

import java.net.Socket;

public final class Charsets2 {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Throwable ignored) {
            // Closing is best effort.
        }
    }

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
            // Closing is best effort.
        }
    }
}
