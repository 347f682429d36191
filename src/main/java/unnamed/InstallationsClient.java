/*
 * The installations REST client: the current installation and its tokens, the API key, the
 * tracker of its calls, and post, which sends a JSON body with the request's headers and gives
 * the reply (null when the call failed, with the error counted).
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class InstallationsClient {
    public final MlKitSupport tracker;
    public final Holder apiKeyHolder;
    public InstallationToken installation;

    public InstallationsClient(MlKitSupport tracker, Holder apiKeyHolder, InstallationToken installation) {
        this.tracker = tracker;
        this.apiKeyHolder = apiKeyHolder;
        this.installation = installation;
    }

    // request holds the MlKitSupport whose headers go with the call.
    public final String post(Holder request, String url, String body, CallStats stats, CallStats callStats) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            for (Object item : ((MlKitSupport) request.value).headers.entrySet()) {
                Map.Entry header = (Map.Entry) item;
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            try {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                callStats.responseCode = code;
                if (code != 200) {
                    ErrorCode error = new ErrorCode(code, "HTTP " + code);
                    callStats.setError(error);
                    stats.errors.recordError(error);
                    return null;
                }
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) >= 0) {
                        reply.write(buffer, 0, read);
                    }
                }
                return reply.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException error) {
            ErrorCode code = new ErrorCode(0, error.toString());
            callStats.setError(code);
            stats.errors.recordError(code);
            return null;
        }
    }
}
