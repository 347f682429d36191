/*
 * Declares the writer side of a multiplexed connection whose methods mirror HTTP/2 frame kinds:
 * SETTINGS and its acknowledgement, DATA, HEADERS, RST_STREAM, GOAWAY and WINDOW_UPDATE, plus the
 * connection preface. It extends Closeable, so users can close it with try-with-resources.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

public interface Encoder extends Closeable {
    void ackSettings(SettingsFrame settingsFrame) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean outFinished, int streamId, Buffer2 source, int byteCount) throws IOException;

    void flush();

    void goAway(int streamId, int errorCode);

    void headers(boolean outFinished, boolean inFinished, int streamId, ArrayList headerBlock) throws IOException;

    int maxDataLength();

    void rstStream(int streamId, int errorCode) throws IOException;

    void settings(SettingsFrame settingsFrame) throws IOException;

    void windowUpdate(long increment, int streamId) throws IOException;

    void write(byte[] data, int offset, int length);
}
