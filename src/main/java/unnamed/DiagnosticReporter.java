/*
 * Builds a diagnostic report and uploads it as JSON, turning each failure into a result instead of
 * an exception. The text is cut to its last 600000 bytes and the note is normalized and truncated.
 * A signer then signs the summary from buildReport, which holds the timestamp and hashes of note
 * and text. A failed signature returns ErrorResult "attest", a failed request returns "network",
 * and otherwise the server's result string decides the outcome.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public abstract class DiagnosticReporter {
    public static SubmitResult sendDiagnostic(Context context, String note, String text) {
        try {
            note.getClass();
            Charset charset = Charsets.utf8;
            byte[] textBytes = text.getBytes(charset);
            textBytes.getClass();
            if(textBytes.length > 600000) {
                // Keep the last 600000 bytes, starting after the first line break inside them.
                byte[] tail = ByteArrays.copyRange(textBytes, textBytes.length - 600000, textBytes.length);
                // Cutting mid-buffer can split a line or a multibyte character, so decoding starts
                // just after the first newline: a tail beginning "xyz\nnext" keeps only "next".
                // With no newline the whole tail is kept.
                int newline = -1;
                for(int i = 0; i < tail.length; i++) {
                    if(tail[i] == 10) {
                        newline = i;
                        break;
                    }
                }
                byte[] trimmed = newline >= 0 ? ByteArrays.copyRange(tail, newline + 1, tail.length) : tail;
                text = new String(trimmed, charset);
            }

            // The note is normalized, then cut with truncate using limit 2000; the same trimmed
            // note is both hashed for the signature and sent.
            String trimmedNote = StringUtils.truncate(2000, StringUtils.normalize(note).toString());
            // One UTC timestamp of the form yyyy-MM-ddTHH:mm:ssZ is used in both the signed
            // summary and the JSON, so the two always agree.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String createdAt = format.format(new Date());

            Object sealResult;
            // Errors from init or sign are captured as FailureResult2 and unwrapped below, so a
            // single check covers both.
            try {
                Signer signer = Signer.instance;
                signer.init();
                createdAt.getClass();
                sealResult = signer.sign(buildReport(createdAt, trimmedNote, text));
            } catch (Throwable e) {
                sealResult = new FailureResult2(e);
            }

            Throwable sealError = ResultUnwrapper.extractError(sealResult);
            // Without a signature nothing is sent: a warning is written to Diagnostics and to the
            // Android log, and the call returns ErrorResult "attest".
            if(sealError != null) {
                Context appContext = Diagnostics.appContext;
                Diagnostics.writeEntry('W', "PDDS", "\u0436\u0443\u0440\u043d\u0430\u043b: \u043f\u043e\u0434\u043f\u0438\u0441\u044c \u043d\u0435 \u0441\u043e\u0437\u0434\u0430\u043d\u0430", sealError);
                Log.w("PDDS", "\u0436\u0443\u0440\u043d\u0430\u043b: \u043f\u043e\u0434\u043f\u0438\u0441\u044c \u043d\u0435 \u0441\u043e\u0437\u0434\u0430\u043d\u0430", sealError);
                return new ErrorResult("attest");
            }

            JSONObject seal = (JSONObject)sealResult;
            Object versionResult;

            try {
                versionResult = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Throwable e) {
                versionResult = new FailureResult2(e);
            }

            // A version lookup failure or a null version name becomes "?", which is also used in
            // the User-Agent header.
            String version = (String)(versionResult instanceof FailureResult2 ? null : versionResult);
            if(version == null) {
                version = "?";
            }

            // Each descriptive field is cut with truncate using limit 100; note and text are
            // already trimmed, and seal is embedded as a nested JSON object.
            String payload = (new JSONObject()).put("hanzap_diag", 1).put("created", createdAt).put("app_version", StringUtils.truncate(100, version)).put("build", StringUtils.truncate(100, "2026-12-09")).put("device", StringUtils.truncate(100, Build.MANUFACTURER + ' ' + Build.MODEL + " (" + Build.DEVICE + ')')).put("os", StringUtils.truncate(100, "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ')')).put("lang", StringUtils.truncate(100, UiLanguageHelper.getUiLanguage(context))).put("note", trimmedNote).put("text", text).put("seal", seal).toString();
            payload.getClass();
            byte[] payloadBytes = payload.getBytes(charset);
            payloadBytes.getClass();

            Object response;
            try {
                URLConnection opened = (new URL("https://lexio.example/api/diag")).openConnection();
                opened.getClass();
                HttpURLConnection connection = (HttpURLConnection)opened;
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(60000);
                    // Fixed-length streaming declares the body as exactly payloadBytes.length,
                    // which matches the single write below.
                    connection.setFixedLengthStreamingMode(payloadBytes.length);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    connection.setRequestProperty("User-Agent", "Lexio/" + version + " (android)");
                    // On a write failure the stream is closed with that error attached and the
                    // error is rethrown; on success it is closed before the response is read.
                    OutputStream output = connection.getOutputStream();
                    try {
                        output.write(payloadBytes);
                    } catch (Throwable e) {
                        Closeables2.closeWithSuppressed(output, e);
                        throw e;
                    }
                    output.close();

                    int responseCode = connection.getResponseCode();
                    InputStream input;
                    // Codes of 400 and above are read from the error stream, so the server's JSON
                    // error body is still parsed.
                    if(responseCode < 400) {
                        input = connection.getInputStream();
                    } else {
                        input = connection.getErrorStream();
                    }

                    String responseText;
                    if(input == null) {
                        responseText = null;
                    } else {
                        try {
                            byte[] responseBytes = StreamUtils.readBytes(input);
                            responseText = new String(responseBytes, charset);
                        } catch (Throwable e) {
                            Closeables2.closeWithSuppressed(input, e);
                            throw e;
                        }
                        input.close();
                    }

                    // A missing body becomes an empty string; parsing that or any non-JSON text
                    // throws, and the outer catch turns it into a "network" error.
                    JSONObject responseJson = new JSONObject(responseText == null ? "" : responseText);
                    response = new et(responseCode, responseJson);
                } catch (Throwable e) {
                    connection.disconnect();
                    throw e;
                }
                connection.disconnect();
            } catch (Throwable e) {
                response = new FailureResult2(e);
            }

            et result = (et)(response instanceof FailureResult2 ? null : response);
            String fallback = "network";
            if(result == null) {
                return new ErrorResult("network");
            }

            int status = ((Number)result.a).intValue();
            JSONObject body = (JSONObject)result.b;
            String outcome = body.optString("result");
            // Success needs both HTTP 200 and a result field equal to "ok"; the id is then read
            // with optLong, which gives 0 when absent. Otherwise the server's result text becomes
            // the error, or "network" when it is empty: status 500 with result "quota" gives
            // ErrorResult "quota".
            if(status == 200 && Equality.areEqual(outcome, "ok")) {
                return new SuccessResult(body.optLong("id"));
            } else {
                if(outcome.length() == 0) {
                    outcome = fallback;
                }

                return new ErrorResult(outcome);
            }
        } catch (Throwable e) {
            // Checked exceptions escape unchanged without being declared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the exact bytes that are signed: a version tag line, the timestamp, then the
     * sha256Hex digests of the note and of the text, each followed by a newline and all encoded
     * with the charset used for the upload. The signature therefore covers the note and text
     * through their digests.
     */
    public static byte[] buildReport(String createdAt, String note, String text) {
        StringBuilder builder = new StringBuilder();
        Object blankText = DictionaryFile.blankText;
        Charset charset = Charsets.utf8;
        byte[] noteBytes = note.getBytes(charset);
        noteBytes.getClass();
        String noteHash = DictionaryFile.sha256Hex(noteBytes);
        byte[] textBytes = text.getBytes(charset);
        textBytes.getClass();
        builder.append("lexio-diag-v1\n").append(createdAt).append("\n").append(noteHash).append("\n").append(DictionaryFile.sha256Hex(textBytes)).append("\n");
        String report = builder.toString();
        report.getClass();
        byte[] reportBytes = report.getBytes(charset);
        reportBytes.getClass();
        return reportBytes;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
