/*
 * Maps a font file, given by its content URI, into memory read-only; null when it cannot be
 * opened.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFileReader {
    private FontFileReader() {
    }

    /**
     * This returns null when the uri is null, when the resolver gives no descriptor, or when
     * opening or mapping throws any exception.
     */
    public static MappedByteBuffer readBuffer(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The descriptor and stream are closed when this returns, but the mapped buffer stays
        // usable because a mapping does not depend on its channel.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                // The mapping covers offset 0 up to the file's size at this moment, which is the
                // whole file.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
