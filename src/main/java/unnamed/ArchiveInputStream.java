/*
 * Passes a model archive through while counting the bytes read into DownloadState.progressBytes,
 * which the settings screen shows as the import's progress against DownloadState.totalBytes.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ArchiveInputStream extends FilterInputStream {
    public ArchiveInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            DownloadState.progressBytes += 1;
        }
        return b;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        if (read > 0) {
            DownloadState.progressBytes += read;
        }
        return read;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = super.skip(n);
        if (skipped > 0) {
            DownloadState.progressBytes += skipped;
        }
        return skipped;
    }
}
