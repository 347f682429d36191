/*
 * Holds settings, a record store, a key provider and a logger, all set once by the constructor and
 * not read by the methods shown here. Two static helpers stand apart from that state. One joins a
 * type and an id into a single key. The other decodes encoded text and writes the resulting bytes
 * to a file.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class EncodedFileStore {

    public final PrefsStore settings;
    public final RecordStore store;

    public final ServiceHolder keyProvider;

    public final StoreLogger logger;

    public EncodedFileStore(PrefsStore settings, RecordStore store, ServiceHolder keyProvider, StoreLogger logger) {
        this.settings = settings;
        this.store = store;
        this.keyProvider = keyProvider;
        this.logger = logger;
    }

    public static String join(String type, String id) {
        // For type "t" and id "7" the key is "t_7"; an underscore inside either part makes the
        // joined key ambiguous to split.
        return type + "_" + id;
    }

    // Decodes the text content and writes the bytes to dir/name; null or empty content deletes the file.
    public static final void writeEncoded(File dir, String name, String content) throws IOException {
        File file = new File(dir, name);
        if (content == null || content.isEmpty()) {
            if (file.exists()) {
                file.delete();
            }
            return;
        }
        // The stream is opened only after decoding, so a decoding failure thrown below leaves the
        // file untouched.
        {
            TextEncoding encoder = TextEncodings.STANDARD;
            encoder.getClass();
            byte[] bytes;
            try {
                CharSequence trimmed = encoder.trimPadding(content);
                int len = trimmed.length();
                // This is an upper bound in bytes: bits per character times length, rounded up to
                // whole bytes in long arithmetic so a large product can't overflow int. For
                // example, 6 bits per char and 10 chars give (60 + 7) / 8 = 8 bytes.
                int maxLength = (int) (((long) encoder.alphabet.bitsPerChar * len + 7L) / 8L);
                byte[] buffer = new byte[maxLength];
                int decodedLength = encoder.decodeTo(buffer, trimmed);
                // decodeTo reports how many bytes it filled. The buffer is written as is only when
                // that count equals the bound; otherwise just the filled prefix is copied out.
                if (decodedLength == maxLength) {
                    bytes = buffer;
                } else {
                    byte[] copyOf = new byte[decodedLength];
                    System.arraycopy(buffer, 0, copyOf, 0, decodedLength);
                    bytes = copyOf;
                }
            } catch (DecodingFailure e) {
                // The checked decoding failure reaches callers as an unchecked
                // IllegalArgumentException, before any stream is opened.
                throw new IllegalArgumentException(e);
            }
            try (OutputStream out = new java.io.FileOutputStream(file)) {
                out.write(bytes);
            }
        }
    }
}
