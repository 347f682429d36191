/*
 * Frames each write as one HTTP/1.1 chunk on the connection's output, and on close ends the body
 * with the zero-size last chunk. The sink wraps the output sink's own timeout in a
 * DelegatingTimeout, which close detaches before setting the connection's state to 3. After close,
 * write fails through Checks3.fail, while flush and a second close return without doing anything.
 */
package unnamed;

import java.io.IOException;

public final class ChunkedSink implements OutputSink {

    public final DelegatingTimeout timeout;
    public boolean closed;
    public final Connection connection;

    public ChunkedSink(Connection connection) {
        this.connection = connection;
        this.timeout = new DelegatingTimeout(connection.output.sink.timeout());
    }

    @Override
    public final IoTimeout timeout() {
        return timeout;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Input output = connection.output;
        if (closed) {
            Checks3.fail("closed");
            return;
        }

        // A zero-byte write returns early because a chunk of size 0 is the chunked terminator and
        // would end the body.
        if (byteCount == 0L) {
            return;
        }

        if (output.closed) {
            Checks3.fail("closed");
            return;
        }

        // Example: a 26-byte write goes out as the size 26 in hex digits, then CRLF, the 26 source
        // bytes and a closing CRLF.
        output.buffer.writeHex(byteCount);

        output.endChunkSize();
        output.writeUtf8("\r\n");
        output.writeBody(source, byteCount);
        output.writeUtf8("\r\n");
    }

    @Override
    public final synchronized void close() {
        if (closed) return;
        closed = true;

        connection.output.writeUtf8("0\r\n\r\n");
        // Detach the timeout and clear the one that was in effect before.
        IoTimeout previous = timeout.delegate;
        timeout.delegate = IoTimeout.NONE;
        previous.clearTimeout();
        previous.clearDeadline();
        connection.state = 3;
    }

    @Override
    public final synchronized void flush() throws IOException {
        if (closed) return;
        connection.output.flush();
    }
}
