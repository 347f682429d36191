package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

/**
 * The stand-in server (stubs/server) answers the diagnostics upload at its real address: the name
 * reaches it through the hosts file and its certificate through the trust store (surefire's
 * argLine), and it records the body and answers "result" ok with the upload's id.
 */
public class StubServerTest {

    @Test
    public void diagnosticsUploadIsRecordedAndAnswered() throws Exception {
        StubServer.start();
        String body = "{\"hanzap_diag\":1,\"note\":\"проверка\",\"text\":\"a\\nb\",\"seal\":{\"android\":{}}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL("https://lexio.example/api/diag").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(bytes.length);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
        assertEquals(200, connection.getResponseCode());
        String reply;
        try (InputStream in = connection.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }

        Map<String, String> upload = StubServer.lastUpload("/api/diag");
        assertNotNull(upload);
        assertEquals(body, upload.get("body"));
        assertEquals("lexio.example", upload.get("host"));
        assertEquals(reply, upload.get("reply"));
        assertEquals("{\"result\":\"ok\",\"id\":" + StubServer.uploads().size() + "}", reply);
    }
}
