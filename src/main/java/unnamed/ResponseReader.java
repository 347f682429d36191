/*
 * Reads the log server's reply to an upload: {"nextRequestWaitMillis": N} (N may be a string),
 * the time to wait before the next upload; 0 when the reply leaves it out.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;

public final class ResponseReader {
    public final long nextRequestWaitMillis;

    public ResponseReader(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static ResponseReader parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line).append('\n');
        }
        try {
            JSONObject json = new JSONObject(text.toString());
            return new ResponseReader(json.has("nextRequestWaitMillis") ? Long.parseLong(json.getString("nextRequestWaitMillis")) : 0L);
        } catch (JSONException | NumberFormatException error) {
            throw new IOException("Bad log response: " + error.getMessage(), error);
        }
    }
}
