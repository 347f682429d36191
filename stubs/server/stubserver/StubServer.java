/*
 * Stand-in server for tests and the start (not the vendor's servers, which can't be had): one
 * JDK HttpsServer on 127.0.0.1 (port 443, or the system property "hanzap.stub.port") that the
 * app's host names reach through the JVM's hosts file (stubs/hosts) and whose self-signed
 * certificate the build makes with keytool (target/stub-server/server.p12, trusted through
 * trust.p12). It answers:
 * - uploads (diagnostics, phrases, speed-test report, complaint, dictionary parts): records each
 *   body in memory (uploads(), lastUpload(path)) and in target/stub-server/uploads/, and answers
 *   "result" ok with the fields the callers check, computed from the request;
 * - DNS over HTTPS (/dns-query, /resolve): the JSON DNS answer for a TXT record whose value a test
 *   or the start puts in files/dns/NAME, NXDOMAIN when there is none;
 * - any other GET or HEAD: the file files/HOST/PATH (404 when absent), with Range requests
 *   (206 + Content-Range). Signed or sealed data needs the vendor's keys, which nobody has: the
 *   server serves what it is given, and the app's checks refuse it.
 * - the model files: synthetic files made at start in files/models.example/android/ by the formula
 *   DownloadFiles describes, and the STORED archive hanzap-models.zip laid out as ApkPartZipper
 *   builds it.
 * Folder: the system property "hanzap.stub.dir", default target/stub-server.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final String PASSWORD = "changeit";
    // Robolectric loads this class again in each sandbox's class loader, so the JVM-wide state
    // (the running server, the recorded uploads) is kept in JDK types under system-property keys.
    private static final String RUNNING = "hanzap.stub.running";
    private static final String UPLOADS = "hanzap.stub.uploads";

    // The stand-in model files as DownloadFiles describes them: entry k of n bytes holds byte
    // (i * 31 + k) & 0xFF at offset i.
    private static final Object[][] MODELS = {
        {"hanzap-base.zip", 1, 1048576L},
        {"hanzap-extended.gguf", 2, 2097152L},
    };
    private static final String MODELS_PATH = "models.example/android/";
    private static final String ARCHIVE = "hanzap-models.zip";
    private static final List<String> UPLOAD_PATHS = List.of("/api/diag", "/api/phrases/submit", "/api/report",
            "/api/complaint", "/api/dict/submit");

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on 127.0.0.1:" + port() + ", folder " + dir().toAbsolutePath());
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; later calls (from any class loader) do nothing. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING) != null) {
                return;
            }
            try {
                makeModels();
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port()), 50);
                server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                server.createContext("/", StubServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "stub-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                System.getProperties().put(RUNNING, server);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start: " + e, e);
            }
        }
    }

    public static int port() {
        return Integer.getInteger("hanzap.stub.port", 443);
    }

    public static Path dir() {
        return Paths.get(System.getProperty("hanzap.stub.dir", "target/stub-server"));
    }

    /** The folder of served files: HOST/PATH for GET, dns/NAME for TXT records. */
    public static Path files() {
        return dir().resolve("files");
    }

    /** Puts a file the server then serves, e.g. put("vendor.example/config.json", bytes). */
    public static Path put(String hostAndPath, byte[] content) throws IOException {
        Path file = files().resolve(hostAndPath);
        Files.createDirectories(file.getParent());
        return Files.write(file, content);
    }

    /** The uploads received so far, oldest first: maps with host, path, type, agent, body, reply. */
    public static List<Map<String, String>> uploads() {
        List<Map<String, String>> list = recorded();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The last upload to the given path (such as "/api/diag"), or null. */
    public static Map<String, String> lastUpload(String path) {
        return uploads().stream().filter(upload -> upload.get("path").equals(path)).reduce((a, b) -> b).orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> recorded() {
        synchronized (System.getProperties()) {
            Object list = System.getProperties().get(UPLOADS);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<Map<String, String>>());
                System.getProperties().put(UPLOADS, list);
            }
            return (List<Map<String, String>>) list;
        }
    }

    private static SSLContext sslContext() throws Exception {
        File store = dir().resolve("server.p12").toFile();
        if (!store.isFile()) {
            throw new IOException(store + " is missing: the build's keytool step makes it");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store.toPath())) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    // ---- requests ----

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("POST")) {
                upload(exchange, path);
            } else if (!method.equals("GET") && !method.equals("HEAD")) {
                send(exchange, 405, "{\"result\":\"method\"}");
            } else if (path.equals("/dns-query") || path.equals("/resolve")) {
                dns(exchange);
            } else {
                serveFile(exchange, host(exchange) + path);
            }
        } catch (Exception e) {
            System.err.println("stand-in server: " + exchange.getRequestURI() + ": " + e);
            try {
                send(exchange, 500, "{\"result\":\"error\"}");
            } catch (IOException | RuntimeException ignored) {
                // The reply had begun already.
            }
        } finally {
            exchange.close();
        }
    }

    private static String host(HttpExchange exchange) {
        String host = Objects.requireNonNullElse(exchange.getRequestHeaders().getFirst("Host"), "localhost");
        int colon = host.lastIndexOf(':');
        return (colon > 0 && host.indexOf(']') < colon ? host.substring(0, colon) : host).toLowerCase();
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- uploads ----

    /*
     * Every upload must be a JSON object ("invalid" otherwise). The diagnostics, phrases and
     * dictionary parts carry the phone's seal ("seal" when it is missing), taken as it comes.
     * The reply's id is the upload's number in this run; phrases get their count n, a dictionary
     * part its "part/total" and its count of entries n.
     */
    private static void upload(HttpExchange exchange, String path) throws IOException {
        if (!UPLOAD_PATHS.contains(path)) {
            send(exchange, 404, "{\"result\":\"not_found\"}");
            return;
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> record = new LinkedHashMap<>();
        record.put("host", host(exchange));
        record.put("path", path);
        record.put("type", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        record.put("agent", String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")));
        record.put("body", body);
        int code = 200;
        String reply;
        List<Map<String, String>> list = recorded();
        synchronized (list) {
            long id = list.size() + 1;
            Object parsed;
            try {
                parsed = new Json(body).value();
            } catch (RuntimeException e) {
                parsed = null;
            }
            Map<?, ?> json = parsed instanceof Map ? (Map<?, ?>) parsed : Collections.emptyMap();
            Object part = json.get("part");
            Object total = json.get("total");
            String ok = "{\"result\":\"ok\",\"id\":" + id;
            if (!(parsed instanceof Map)) {
                code = 400;
                reply = "{\"result\":\"invalid\"}";
            } else if (!path.equals("/api/report") && !path.equals("/api/complaint") && !(json.get("seal") instanceof Map)) {
                code = 403;
                reply = "{\"result\":\"seal\"}";
            } else if (path.equals("/api/phrases/submit")) {
                reply = ok + ",\"n\":" + countLines(json.get("phrases"), true) + "}";
            } else if (!path.equals("/api/dict/submit")) {
                reply = ok + "}";
            } else if (part instanceof Long && total instanceof Long && (Long) part >= 1 && (Long) part <= (Long) total) {
                reply = ok + ",\"part\":\"" + part + "/" + total + "\",\"n\":" + countLines(json.get("entries"), false) + "}";
            } else {
                code = 400;
                reply = "{\"result\":\"invalid\"}";
            }
            record.put("reply", reply);
            list.add(record);
            save(id, record);
        }
        send(exchange, code, reply);
    }

    // The lines of a text field (the last one may lack its newline); with tabbed, only lines
    // holding a tab count.
    private static long countLines(Object text, boolean tabbed) {
        return !(text instanceof String) ? 0 : Arrays.stream(((String) text).split("\n"))
                .filter(line -> !line.isEmpty() && (!tabbed || line.indexOf('\t') >= 0)).count();
    }

    private static void save(long id, Map<String, String> record) {
        try {
            Path folder = dir().resolve("uploads");
            Files.createDirectories(folder);
            String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date());
            String name = stamp + "-" + id + "-" + record.get("host") + record.get("path").replace('/', '_') + ".json";
            Files.write(folder.resolve(name), record.get("body").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("stand-in server: upload not saved: " + e);
        }
    }

    // ---- DNS over HTTPS ----

    /*
     * The JSON DNS format: ?name=NAME&type=TXT|16. A TXT record's value is the text of
     * files/dns/NAME, sent as quoted strings of at most 255 characters; no such file gives
     * NXDOMAIN (Status 3); another type gives no answer.
     */
    private static void dns(HttpExchange exchange) throws IOException {
        String query = "&" + Objects.requireNonNullElse(exchange.getRequestURI().getQuery(), "") + "&";
        String name = query.replaceFirst(".*&name=([^&]*)&.*|.*", "$1").toLowerCase().replaceFirst("\\.$", "");
        String type = query.replaceFirst(".*&type=([^&]*)&.*|.*", "$1").toUpperCase();
        if (name.isEmpty() || !name.matches("[a-z0-9.-]+")) {
            send(exchange, 400, "{\"Status\":1}");
            return;
        }
        int typeCode = type.matches("\\d{1,5}") ? Integer.parseInt(type)
                : Map.of("A", 1, "NS", 2, "CNAME", 5, "TXT", 16, "AAAA", 28).getOrDefault(type, 0);
        Path record = files().resolve("dns").resolve(name);
        String question = "\"Question\":[{\"name\":\"" + name + ".\",\"type\":" + typeCode + "}]";
        if (!Files.isRegularFile(record)) {
            send(exchange, 200, "{\"Status\":3,\"TC\":false,\"RD\":true,\"RA\":true," + question + "}");
            return;
        }
        StringBuilder answer = new StringBuilder();
        if (typeCode == 16) {
            String value = new String(Files.readAllBytes(record), StandardCharsets.UTF_8).trim();
            StringBuilder data = new StringBuilder();
            for (int i = 0; i < value.length() || i == 0; i += 255) {
                String piece = value.substring(i, Math.min(value.length(), i + 255));
                data.append(data.length() > 0 ? " " : "").append('"')
                        .append(piece.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            answer.append(",\"Answer\":[{\"name\":\"").append(name).append(".\",\"type\":16,\"TTL\":300,\"data\":\"")
                    .append(data.toString().replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}]");
        }
        send(exchange, 200, "{\"Status\":0,\"TC\":false,\"RD\":true,\"RA\":true," + question + answer + "}");
    }

    // ---- files, with Range requests ----

    private static void serveFile(HttpExchange exchange, String hostAndPath) throws IOException {
        Path root = files().toAbsolutePath().normalize();
        Path file = root.resolve(hostAndPath).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "{\"result\":\"not_found\"}");
            return;
        }
        long length = Files.size(file);
        long start = 0;
        long end = length - 1;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".json")
                ? "application/json" : "application/octet-stream");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) {
                    // The last N bytes ("bytes=-N"), the whole file when it is shorter.
                    start = Math.max(0, length - Long.parseLong(spec.substring(1)));
                } else {
                    start = Long.parseLong(spec.substring(0, dash));
                    if (dash < spec.length() - 1) {
                        end = Math.min(end, Long.parseLong(spec.substring(dash + 1)));
                    }
                }
            } catch (RuntimeException e) {
                start = length;
            }
            if (start >= length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        long count = end - start + 1;
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", Long.toString(count));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, count == 0 ? -1 : count);
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[65536];
            while (count > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                count -= read;
            }
        }
    }

    // ---- model files ----

    /** Writes the model files and their archive, anew at each start. */
    private static void makeModels() throws Exception {
        Path folder = files().resolve(MODELS_PATH);
        Files.createDirectories(folder);
        StringBuilder list = new StringBuilder();
        Map<String, byte[]> models = new LinkedHashMap<>();
        for (Object[] model : MODELS) {
            int k = (Integer) model[1];
            long size = (Long) model[2];
            byte[] data = new byte[(int) size];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (i * 31 + k);
            }
            Files.write(folder.resolve((String) model[0]), data);
            models.put((String) model[0], data);
            list.append(model[0]).append('\t').append(size).append('\t').append(sha256(data)).append('\n');
        }
        // The archive's first entries: the Apache licence (Debian's copy), notes in place of the
        // models' licences, and the list of model files.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        Path apache = Paths.get("/usr/share/common-licenses/Apache-2.0");
        entries.put("LICENSE-Apache-2.0.txt", Files.isRegularFile(apache) ? Files.readAllBytes(apache) : new byte[0]);
        entries.put("MODEL-LICENSE-Hanzap-en.md", utf8("Stand-in model files made by the test server; not the real models.\n"));
        entries.put("MODEL-LICENSE-Hanzap-ru.md", utf8("Файлы-заменители моделей, созданные тестовым сервером; это не настоящие модели.\n"));
        entries.put("models-files.txt", utf8(list.toString()));
        entries.putAll(models);
        Files.write(folder.resolve(ARCHIVE), storedZip(entries));
    }

    // A STORED zip as ApkPartZipper lays it out: local header + data per entry, the central
    // directory, the end record; version 20, no flags, time 0 and the same fixed date.
    private static byte[] storedZip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream central = new ByteArrayOutputStream();
        for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
            byte[] name = entry.getKey().getBytes(StandardCharsets.UTF_8);
            byte[] data = entry.getValue();
            CRC32 crc = new CRC32();
            crc.update(data);
            ByteBuffer local = ByteBuffer.allocate(30 + name.length).order(ByteOrder.LITTLE_ENDIAN);
            local.putInt(0x04034b50).putShort((short) 20).putShort((short) 0).putShort((short) 0)
                    .putShort((short) 0).putShort((short) 23585).putInt((int) crc.getValue())
                    .putInt(data.length).putInt(data.length).putShort((short) name.length).putShort((short) 0).put(name);
            ByteBuffer header = ByteBuffer.allocate(46 + name.length).order(ByteOrder.LITTLE_ENDIAN);
            header.putInt(0x02014b50).putShort((short) 20).putShort((short) 20).putShort((short) 0)
                    .putShort((short) 0).putShort((short) 0).putShort((short) 23585).putInt((int) crc.getValue())
                    .putInt(data.length).putInt(data.length).putShort((short) name.length).putShort((short) 0)
                    .putShort((short) 0).putShort((short) 0).putShort((short) 0).putInt(0).putInt(out.size()).put(name);
            out.write(local.array());
            out.write(data);
            central.write(header.array());
        }
        int centralOffset = out.size();
        out.write(central.toByteArray());
        ByteBuffer end = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        end.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) entries.size())
                .putShort((short) entries.size()).putInt(central.size()).putInt(centralOffset).putShort((short) 0);
        out.write(end.array());
        return out.toByteArray();
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // ---- a small JSON reader (objects, arrays, strings, numbers, true/false/null) ----

    static final class Json {
        private final String text;
        private int pos;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            Object value = read();
            if (peek() != 0) {
                throw new IllegalArgumentException("trailing text at " + pos);
            }
            return value;
        }

        // The next character that is not blank, or 0 at the end.
        private char peek() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        private boolean take(char c) {
            boolean found = peek() == c;
            pos += found ? 1 : 0;
            return found;
        }

        private void expect(char c) {
            if (!take(c)) {
                throw new IllegalArgumentException("expected " + c + " at " + pos);
            }
        }

        private Object read() {
            if (take('{')) {
                Map<String, Object> map = new LinkedHashMap<>();
                while (!map.isEmpty() || !take('}')) {
                    expect('"');
                    String key = string();
                    expect(':');
                    map.put(key, read());
                    if (!take(',')) {
                        expect('}');
                        return map;
                    }
                }
                return map;
            }
            if (take('[')) {
                List<Object> list = new ArrayList<>();
                while (!list.isEmpty() || !take(']')) {
                    list.add(read());
                    if (!take(',')) {
                        expect(']');
                        return list;
                    }
                }
                return list;
            }
            if (take('"')) {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (text.startsWith(word, pos)) {
                    pos += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        // The rest of a string whose opening quote is read.
        private String string() {
            StringBuilder out = new StringBuilder();
            for (char c = text.charAt(pos++); c != '"'; c = text.charAt(pos++)) {
                if (c == '\\') {
                    c = text.charAt(pos++);
                    int at = "ntrbf".indexOf(c);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                        pos += 4;
                    } else if (at >= 0) {
                        c = "\n\t\r\b\f".charAt(at);
                    }
                }
                out.append(c);
            }
            return out.toString();
        }
    }
}
