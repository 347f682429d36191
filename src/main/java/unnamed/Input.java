/*
 * The buffered writing side of an HTTP/1.1 connection: text and chunk sizes collect in a buffer
 * that goes to sink before each body and on flush; buffer.writeHex writes a chunk size in hex.
 * closed is set once the connection's writing side is closed.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class Input {
    public final OutputSink sink;
    public final Buffer2 pending = new Buffer2();
    public final HexWriter buffer = new HexWriter();
    public boolean closed;

    public Input(OutputSink sink) {
        this.sink = sink;
    }

    public final class HexWriter {
        public void writeHex(long value) {
            byte[] digits = Long.toHexString(value).getBytes(StandardCharsets.US_ASCII);
            Input.this.pending.write(digits, 0, digits.length);
        }
    }

    private void emit() {
        if (this.pending.size > 0) {
            this.sink.write(this.pending, this.pending.size);
        }
    }

    // The chunk size is complete: hand what is buffered to the sink.
    public void endChunkSize() {
        emit();
    }

    public void writeUtf8(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        this.pending.write(bytes, 0, bytes.length);
        emit();
    }

    public void writeBody(Buffer2 source, long byteCount) {
        emit();
        this.sink.write(source, byteCount);
    }

    public void flush() throws IOException {
        emit();
        this.sink.flush();
    }
}
