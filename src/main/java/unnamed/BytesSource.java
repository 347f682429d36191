/*
 * A source of bytes: read moves up to byteCount bytes into the buffer and returns how many, or -1
 * at the end.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface BytesSource extends Closeable {
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();

    @Override
    void close() throws IOException;
}
