/*
 * Runs one of several jobs chosen by the kind byte: uploads and their results for the diagnostics,
 * phrase list and speed-test screens, a language-row rebuild for settings, tucking a floating
 * bubble against a screen edge, and a dictionary check and upload. The upload jobs come in pairs.
 * The worker kind (0, 3 or 6) does the blocking work and posts a fresh task with the follow-up
 * kind (1, 4 or 7) to the activity's mainHandler. The follow-up kind then updates views only while
 * the activity is still alive. The four final fields hold kind-specific objects that each branch
 * casts back, so whoever builds a task must put each object in the field its branch reads.
 * Failures are folded into outcome objects carrying short reason strings, and anything still
 * thrown leaves run unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import local.pddassistant.DiagActivity;
import local.pddassistant.PhrasesActivity;
import local.pddassistant.SettingsActivity;
import local.pddassistant.SpeedTestActivity;

import org.json.JSONObject;

/**
 * Every field is final, so a follow-up step always gets a new task instead of changing this one.
 */
public final class SubmitTask implements Runnable {
    /**
     * Per kind this is a ValueHolder wrapping the send button (0, 1, 6, 7), the window
     * LayoutParams (2), the status TextView (3, 4 and the dictionary branch) or the ThemeColors
     * (5).
     */
    public final Object holder;
    /**
     * Selects the branch of run. Values 0 to 7 have their own cases, and every other value,
     * negatives included, runs the dictionary branch.
     */
    public final byte kind;
    /**
     * Per kind this is the phrase string (0), the upload response (1), the BubbleView (2), the
     * phrase list (3), an outcome (4, 7), the container map (5), the report JSON (6) or the
     * DictionaryRequest (dictionary branch).
     */
    public final Object result;
    /**
     * Usually the owning activity or the FloatingBubble; for kind 5 and the dictionary branch it
     * is the entries list instead.
     */
    public final Object target;
    /**
     * Per kind this is the EditText (0, 1), the BubbleSize (2), the send button (3, 4), the
     * SettingsActivity (5), the status TextView (6, 7) or the AlertDialog (dictionary branch).
     */
    public final Object view;

    /**
     * Always builds a kind 1 task, the UI-side reply to a log upload, with the response in result
     * and the EditText in view.
     */
    public SubmitTask(DiagActivity diagActivity, ValueHolder buttonHolder, LogSendResult result, EditText editText) {
        this.kind = (byte) 1;
        this.target = diagActivity;
        this.holder = buttonHolder;
        this.result = result;
        this.view = editText;
    }

    /**
     * Overload resolution picks this constructor whenever the first argument is a
     * SpeedTestActivity followed by a TextView and a ValueHolder. Unlike the generic form, its
     * third argument lands in view and its fourth in holder, which is what kinds 6 and 7 read.
     */
    public SubmitTask(SpeedTestActivity speedTestActivity, Object obj, TextView textView, ValueHolder buttonHolder, byte kind) {
        this.kind = kind;
        this.target = speedTestActivity;
        this.result = obj;
        this.view = textView;
        this.holder = buttonHolder;
    }

    /**
     * Arguments map in the order target, result, holder, view, with no check that their types suit
     * the kind. A mismatch shows up only as a ClassCastException inside run.
     */
    public SubmitTask(Object target, Object result, Object holder, Object view, byte kind) {
        this.kind = kind;
        this.target = target;
        this.result = result;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Default failure reason for kinds 3 and 6 when no reply could be parsed, or when the
            // server's result field is empty. Kind 3 may overwrite it with the server's own
            // reason.
            String resultText = "network";
            byte kind = this.kind;
            switch (kind) {
                case 0: {
                    // Sends the diagnostic log in the background, then reports back on the main thread.
                    DiagActivity diagActivity = (DiagActivity) this.target;
                    String phrase = (String) this.result;
                    ValueHolder buttonHolder = (ValueHolder) this.holder;
                    EditText editText = (EditText) this.view;
                    int flag = DiagActivity.DEFAULT_FLAG;
                    Context context = Diagnostics.appContext;
                    // The log is read first and then handed, together with the phrase, to
                    // LogUploader. Whatever it returns, success or failure, is passed on
                    // unchanged.
                    LogSendResult response = LogUploader.send(diagActivity, phrase, Diagnostics.readDiagLog(diagActivity));
                    // The first constructor fixes the follow-up to kind 1, so the response is
                    // always shown by that branch on the handler's thread.
                    diagActivity.mainHandler.post(new SubmitTask(diagActivity, buttonHolder, response, editText));
                    return;
                }
                case 1: {
                    // Shows the outcome of the log upload.
                    DiagActivity diagActivity = (DiagActivity) this.target;
                    ValueHolder buttonHolder = (ValueHolder) this.holder;
                    LogSendResult response = (LogSendResult) this.result;
                    EditText editText = (EditText) this.view;
                    int flag = DiagActivity.DEFAULT_FLAG;
                    // If the user left the screen while the upload ran, the branch does nothing,
                    // so no views of a finishing or destroyed activity are touched.
                    if (!diagActivity.isFinishing() && !diagActivity.isDestroyed()) {
                        TextView button = (TextView) buttonHolder.value;
                        if (button == null) {
                            // A missing view is reported through ErrorLog.fail, and then throw
                            // null ends the branch with a NullPointerException, leaving the
                            // remaining views as they were. Every null check of this shape below
                            // behaves the same way.
                            ErrorLog.fail("button");
                            throw null;
                        }
                        // The button is re-enabled at full opacity before the outcome is
                        // inspected, so the user can send again after both success and failure.
                        button.setEnabled(true);
                        TextView button2 = (TextView) buttonHolder.value;
                        if (button2 == null) {
                            ErrorLog.fail("button");
                            throw null;
                        }
                        button2.setAlpha(1.0f);
                        if (response instanceof SendSuccess) {
                            TextView statusView = diagActivity.logStatusView;
                            if (statusView == null) {
                                ErrorLog.fail("status");
                                throw null;
                            }
                            ThemeColors colors = diagActivity.viewFactory;
                            if (colors == null) {
                                ErrorLog.fail("k");
                                throw null;
                            }
                            // Status colours come from the activity's viewFactory: successColor
                            // for a sent log and errorColor for a failure.
                            statusView.setTextColor(colors.successColor);
                            TextView statusView2 = diagActivity.logStatusView;
                            if (statusView2 == null) {
                                ErrorLog.fail("status");
                                throw null;
                            }
                            // The server id fills the %d. For id 42 the English text reads "Log
                            // No. 42 sent. Thank you!".
                            statusView2.setText(String.format(LinkHelper.pickByUiLanguage(diagActivity, "Журнал № %d отправлен. Спасибо!", "Log No. %d sent. Thank you!"), Arrays.copyOf(new Object[]{Long.valueOf(((SendSuccess) response).id)}, 1)));
                            // The field is cleared only on success, so after a failure the typed
                            // text stays for a retry.
                            editText.setText("");
                        } else {
                            if (!(response instanceof SendFailure)) {
                                // A response of any class other than the success or failure type
                                // ends the branch with IllegalBranch instead of being ignored.
                                throw new IllegalBranch();
                            }
                            TextView statusView = diagActivity.logStatusView;
                            if (statusView == null) {
                                ErrorLog.fail("status");
                                throw null;
                            }
                            ThemeColors colors = diagActivity.viewFactory;
                            if (colors == null) {
                                ErrorLog.fail("k");
                                throw null;
                            }
                            statusView.setTextColor(colors.errorColor);
                            TextView statusView2 = diagActivity.logStatusView;
                            if (statusView2 == null) {
                                ErrorLog.fail("status");
                                throw null;
                            }
                            String reason = ((SendFailure) response).reason;
                            String message;
                            // Matching is exact and case-sensitive. "attest" and "seal" share one
                            // message, and any unlisted reason, including an empty one, gets the
                            // generic try-later text.
                            switch (reason) {
                                case "attest":
                                    message = LinkHelper.pickByUiLanguage(diagActivity, "Не удалось подтвердить подлинность приложения. Можно передать журнал через «Поделиться».", "Couldn't confirm the app is genuine. You can pass the log on via Share.");
                                    break;
                                case "seal":
                                    message = LinkHelper.pickByUiLanguage(diagActivity, "Не удалось подтвердить подлинность приложения. Можно передать журнал через «Поделиться».", "Couldn't confirm the app is genuine. You can pass the log on via Share.");
                                    break;
                                case "limit":
                                    message = LinkHelper.pickByUiLanguage(diagActivity, "Слишком много отправок, попробуйте через час.", "Too many submissions, try again in an hour.");
                                    break;
                                case "version":
                                    message = LinkHelper.pickByUiLanguage(diagActivity, "Обновите приложение.", "Please update the app.");
                                    break;
                                case "network":
                                    message = LinkHelper.pickByUiLanguage(diagActivity, "Нет связи с сервером. Можно передать журнал через «Поделиться».", "No connection to the server. You can pass the log on via Share.");
                                    break;
                                default:
                                    message = LinkHelper.pickByUiLanguage(diagActivity, "Не удалось отправить, попробуйте позже или передайте журнал через «Поделиться».", "Couldn't send. Try later or pass the log on via Share.");
                                    break;
                            }
                            statusView2.setText(message);
                        }
                    }
                    return;
                }
                case 2: {
                    // Tucks the floating bubble against the nearest screen edge, mostly hidden.
                    OverlayController floatingBubble = (OverlayController) this.target;
                    BubbleView bubbleView = (BubbleView) this.result;
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.holder;
                    IntHolder size = (IntHolder) this.view;
                    // The bubble is tucked only while it is visible (0 is View.VISIBLE) and not
                    // already tucked. Once restorePending is true, later runs leave it where it
                    // is.
                    if (!floatingBubble.restorePending && bubbleView.getVisibility() == 0) {
                        int sizePx = size.value;
                        int screenWidth = floatingBubble.context.getResources().getDisplayMetrics().widthPixels;
                        // The pre-tuck x is saved before params.x is overwritten, which is why
                        // this line must stay ahead of the position change.
                        floatingBubble.savedX = params.x;

                        // The bubble's centre picks the side. With a 120 px bubble at x 300 on a
                        // 1080 px screen, 60 + 300 = 360 is below 540, so it goes left.
                        boolean leftEdge = sizePx / 2 + params.x < screenWidth / 2;
                        // On the left, x = -(2 * 120 / 3) = -80 leaves one third showing. On the
                        // right, the left edge goes to 1080 - 40 = 1040, again with one third on
                        // screen. Integer division truncates for sizes not divisible by three.
                        params.x = leftEdge ? -(2 * sizePx / 3) : (screenWidth - (sizePx / 3));

                        floatingBubble.restorePending = true;

                        bubbleView.setAlpha(0.6f);

                        // A throw from updateViewLayout is swallowed. savedX, params.x,
                        // restorePending and alpha have already changed by then, so the bubble's
                        // state still reads as tucked.
                        try {
                            floatingBubble.windowManager.updateViewLayout(bubbleView, params);
                        } catch (Throwable ignored) {
                        }
                    }
                    return;
                }
                case 3: {
                    // Signs the phrase list and uploads it.
                    PhrasesActivity phrasesActivity = (PhrasesActivity) this.target;
                    ArrayList arrayList = (ArrayList) this.result;
                    TextView statusView = (TextView) this.holder;
                    TextView sendButton = (TextView) this.view;
                    int flag = PhrasesActivity.DEFAULT_FLAG;
                    ValueHolder payloadHolder = PayloadBuilder.holder;
                    SubmitOutcome outcome;
                    // An empty list never reaches the signer or the network. "invalid" has no case
                    // of its own in kind 4, so it shows the generic failure text.
                    if (arrayList.isEmpty()) {
                        outcome = new SubmitFailure("invalid");
                    } else {
                        // Each phrase becomes one line: the key passed through escapeField, a tab,
                        // the text as is, and a newline. The text itself is not escaped.
                        StringBuilder phrasesBuilder = new StringBuilder();
                        Iterator iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            Phrase phrase = (Phrase) iterator.next();
                            ValueHolder formatterHolder = PhraseFormatter.holder;
                            String key = PhraseFormatter.escapeField(phrase.key);
                            phrasesBuilder.append(key);
                            phrasesBuilder.append('\t');
                            phrasesBuilder.append(phrase.text);
                            phrasesBuilder.append('\n');
                        }
                        String listText = phrasesBuilder.toString();

                        ValueHolder formatterHolder = PhraseFormatter.holder;
                        Instant now = Instant.now();
                        // Truncating to whole seconds drops the fraction from Instant.toString.
                        // The same string is both signed and sent as created, so the two always
                        // match.
                        Instant truncated = now.truncatedTo(ChronoUnit.SECONDS);
                        String truncatedNow = truncated.toString();

                        Object sealResult;
                        try {
                            Signer signer = Signer.INSTANCE;
                            // prepare runs before every sign call. Any throwable from either call
                            // is captured as an ErrorResult instead of escaping the branch.
                            signer.prepare();
                            sealResult = signer.sign(PayloadBuilder.sealText(truncatedNow, listText));
                        } catch (Throwable sealError) {
                            sealResult = new ErrorResult(sealError);
                        }
                        // A null error means signing produced a value, which is then used as the
                        // seal JSON. Otherwise the else branch logs the error and fails with
                        // "attest".
                        Throwable errSeal = ResultErrors.errorOf(sealResult);
                        if (errSeal == null) {
                            JSONObject seal = (JSONObject) sealResult;
                            JSONObject root = new JSONObject();
                            // The body holds a format marker, the creation time, the line count,
                            // the joined list text and the seal. The success check below compares
                            // n against the count the server returns.
                            root.put("hanzap_phrases", 1);
                            root.put("created", truncatedNow);
                            root.put("n", arrayList.size());
                            root.put("phrases", listText);
                            root.put("seal", seal);

                            String bodyText = root.toString();

                            Charset charset = Charsets.utf8;
                            byte[] body = bodyText.getBytes(charset);

                            // The limit is 2 MiB (2 * 1024 * 1024 bytes) of encoded UTF-8, so
                            // multi-byte characters count more than once. A larger body fails as
                            // "too_large" without any request being made.
                            if (body.length > 2097152) {
                                outcome = new SubmitFailure("too_large");
                            } else {
                                Object versionResult;
                                try {
                                    versionResult = phrasesActivity.getPackageManager().getPackageInfo(phrasesActivity.getPackageName(), 0).versionName;
                                } catch (Throwable versionErr) {
                                    versionResult = new ErrorResult(versionErr);
                                }
                                // A failed lookup and a null version name both become "?" in the
                                // User-Agent.
                                String versionName = (String) (versionResult instanceof ErrorResult ? null : versionResult);
                                if (versionName == null) {
                                    versionName = "?";
                                }
                                String ua = "ExampleApp/" + versionName + " (android)";

                                Object connResult;
                                try {
                                    URL url = new URL("https://service.example/api/phrases/submit");
                                    URLConnection urlConnection = url.openConnection();
                                    HttpURLConnection http = (HttpURLConnection) urlConnection;
                                    try {
                                        String method = "POST";
                                        http.setRequestMethod(method);
                                        http.setDoOutput(true);
                                        // The request allows 15 s to connect and 60 s to read.
                                        // Fixed-length streaming sends the body without buffering,
                                        // and the byte count it is given must equal what is
                                        // written below.
                                        int connectTimeoutMs = 15000;
                                        http.setConnectTimeout(connectTimeoutMs);
                                        int readTimeoutMs = 60000;
                                        http.setReadTimeout(readTimeoutMs);
                                        int fixedLengthStreamingModeBodyLength = body.length;
                                        http.setFixedLengthStreamingMode(fixedLengthStreamingModeBodyLength);

                                        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                                        http.setRequestProperty("User-Agent", ua);
                                        OutputStream os = http.getOutputStream();
                                        try {
                                            // If the write fails, the stream is closed with that
                                            // failure kept as the primary one, and the failure is
                                            // rethrown. On success the stream is closed before the
                                            // response code is read.
                                            os.write(body);
                                        } catch (Throwable writeError) {
                                            CloseUtil.closeWithSuppressed(os, writeError);
                                            throw writeError;
                                        }
                                        os.close();

                                        int code = http.getResponseCode();
                                        InputStream stream;
                                        // Codes of 400 and above are read from the error stream,
                                        // which may be null. A null stream is treated as an empty
                                        // body.
                                        if (code < 400) {
                                            stream = http.getInputStream();
                                        } else {
                                            stream = http.getErrorStream();
                                        }

                                        String respText;
                                        if (stream == null) {
                                            respText = null;
                                        } else {
                                            try {
                                                // The whole reply is read into memory and decoded as
                                                // UTF-8.
                                                respText = new String(StreamUtils.readBytes(stream), charset);
                                            } catch (Throwable readError) {
                                                CloseUtil.closeWithSuppressed(stream, readError);
                                                throw readError;
                                            }
                                            stream.close();
                                        }

                                        String jsonText = respText == null ? "" : respText;
                                        // new JSONObject throws on an empty or non-JSON body. Such
                                        // replies, whatever their status, therefore end up as an
                                        // ErrorResult and are reported as "network".
                                        JSONObject jsonObject = new JSONObject(jsonText);
                                        connResult = new Pair(code, jsonObject);
                                    } finally {
                                        // disconnect sits in finally, so the connection is
                                        // released both after a parsed reply and after a thrown
                                        // error.
                                        http.disconnect();
                                    }
                                } catch (Throwable connError) {
                                    connResult = new ErrorResult(connError);
                                }

                                Object conn = connResult;
                                // Every captured error becomes null here, so transport, stream and
                                // parse failures all take the same "network" path.
                                if (conn instanceof ErrorResult) {
                                    conn = null;
                                }
                                Pair reply = (Pair) conn;
                                if (reply == null) {
                                    outcome = new SubmitFailure(resultText);
                                } else {
                                    int code = ((Number) reply.first).intValue();
                                    JSONObject json = (JSONObject) reply.second;
                                    // optString gives an empty string when result is missing.
                                    // optInt gives -1 when n is missing, and -1 never equals the
                                    // size of the non-empty list.
                                    String serverResult = json.optString("result");
                                    int serverN = json.optInt("n", -1);
                                    // Success needs all three conditions: status 200, result "ok"
                                    // and an echoed count equal to the list size. With 3 phrases,
                                    // n = 3 gives SubmitSuccess(3), while n = 2 or a missing n
                                    // gives "error", which kind 4 shows as the generic text.
                                    if (code == 200 && ErrorLog.equalsSafe(serverResult, "ok") && serverN == arrayList.size()) {
                                        outcome = new SubmitSuccess(arrayList.size());
                                    } else if (code == 200 && ErrorLog.equalsSafe(serverResult, "ok")) {
                                        outcome = new SubmitFailure("error");
                                    } else {
                                        // For any other reply a non-empty result string is passed
                                        // through as the reason so kind 4 can match it. An empty
                                        // one, for example a 500 with an empty object, stays
                                        // "network".
                                        if (serverResult.length() != 0) {
                                            resultText = serverResult;
                                        }
                                        outcome = new SubmitFailure(resultText);
                                    }
                                }
                            }
                        } else {
                            Context context = Diagnostics.appContext;
                            // The signing error is written both to Diagnostics and to logcat under the
                            // same tag before the UI is told "attest".
                            Diagnostics.writeEntry('W', "PDDS", "список строк: подпись не создана", errSeal);
                            Log.w("PDDS", "список строк: подпись не создана", errSeal);
                            outcome = new SubmitFailure("attest");
                        }
                    }
                    // All outcomes set above meet at this one post to kind 4. The generic
                    // constructor stores statusView in holder and sendButton in view, which is
                    // what kind 4 reads.
                    phrasesActivity.mainHandler.post(new SubmitTask(phrasesActivity, outcome, statusView, sendButton, (byte) 4));
                    return;
                }
                case 4: {
                    // Shows the outcome of the phrase list upload.
                    PhrasesActivity phrasesActivity = (PhrasesActivity) this.target;
                    SubmitOutcome submitOutcome = (SubmitOutcome) this.result;
                    TextView statusView = (TextView) this.holder;
                    TextView sendButton = (TextView) this.view;
                    int flag = PhrasesActivity.DEFAULT_FLAG;
                    if (!phrasesActivity.isFinishing() && !phrasesActivity.isDestroyed()) {
                        if (submitOutcome instanceof SubmitSuccess) {
                            ThemeColors colors = phrasesActivity.viewFactory;
                            if (colors == null) {
                                ErrorLog.fail("k");
                                throw null;
                            }
                            statusView.setTextColor(colors.successColor);
                            // The count fills the %d. After sending 5 phrases the English text
                            // reads "List sent (5 lines). Thank you!".
                            statusView.setText(String.format(LinkHelper.pickByUiLanguage(phrasesActivity, "Список отправлен (строк: %d). Спасибо!", "List sent (%d lines). Thank you!"), Arrays.copyOf(new Object[]{Integer.valueOf(((SubmitSuccess) submitOutcome).count)}, 1)));
                            // 8 is View.GONE, so after success the button is removed from the
                            // layout rather than re-enabled.
                            sendButton.setVisibility(8);
                        } else {
                            if (!(submitOutcome instanceof SubmitFailure)) {
                                throw new IllegalBranch();
                            }
                            // Only a failure makes the button usable again, at full opacity.
                            sendButton.setEnabled(true);
                            sendButton.setAlpha(1.0f);
                            ThemeColors colors = phrasesActivity.viewFactory;
                            if (colors == null) {
                                ErrorLog.fail("k");
                                throw null;
                            }
                            statusView.setTextColor(colors.errorColor);
                            String reason = ((SubmitFailure) submitOutcome).reason;
                            String message;
                            // This list adds "off" to the reasons kind 1 knows. "invalid",
                            // "too_large" and "error" from kind 3 have no case and get the generic
                            // text.
                            switch (reason) {
                                case "attest":
                                    message = LinkHelper.pickByUiLanguage(phrasesActivity, "Не удалось подтвердить подлинность приложения. Можно передать файл через «Поделиться».", "Couldn't confirm the app is genuine. You can pass the file on via Share.");
                                    break;
                                case "off":
                                    message = LinkHelper.pickByUiLanguage(phrasesActivity, "Приём списков сейчас закрыт. Попробуйте позже.", "Lists aren't being accepted right now. Try later.");
                                    break;
                                case "seal":
                                    message = LinkHelper.pickByUiLanguage(phrasesActivity, "Не удалось подтвердить подлинность приложения. Можно передать файл через «Поделиться».", "Couldn't confirm the app is genuine. You can pass the file on via Share.");
                                    break;
                                case "limit":
                                    message = LinkHelper.pickByUiLanguage(phrasesActivity, "Слишком много отправок, попробуйте через час.", "Too many submissions, try again in an hour.");
                                    break;
                                case "version":
                                    message = LinkHelper.pickByUiLanguage(phrasesActivity, "Обновите приложение.", "Please update the app.");
                                    break;
                                case "network":
                                    message = LinkHelper.pickByUiLanguage(phrasesActivity, "Нет связи с сервером. Можно передать файл через «Поделиться».", "No connection to the server. You can pass the file on via Share.");
                                    break;
                                default:
                                    message = LinkHelper.pickByUiLanguage(phrasesActivity, "Не удалось отправить, попробуйте позже или передайте файл через «Поделиться».", "Couldn't send. Try later or pass the file on via Share.");
                                    break;
                            }
                            statusView.setText(message);
                        }
                    }
                    return;
                }
                case 5: {
                    // Rebuilds the language rows of the settings screen.
                    List entries = (List) this.target;
                    HashMap dupes = (HashMap) this.result;
                    ThemedViewFactory colors = (ThemedViewFactory) this.holder;
                    SettingsActivity settingsActivity = (SettingsActivity) this.view;
                    boolean verifying = SettingsActivity.verifying;
                    // Each pair holds a key and a label. The key looks up its row container in the
                    // map, and entries without a container are skipped rather than given a new
                    // one.
                    for (Pair pair : (List<Pair>) entries) {
                        String str = (String) pair.first;
                        String label = (String) pair.second;
                        ViewGroup viewGroup = (LinearLayout) dupes.get(str);
                        if (viewGroup != null) {
                            // The container is emptied first so the rebuilt row replaces the old
                            // one instead of being added next to it.
                            viewGroup.removeAllViews();
                            View row = SettingsActivity.buildLanguageRow(colors, settingsActivity, entries, dupes, str, label);
                            viewGroup.addView(row);
                        }
                    }
                    return;
                }
                case 6: {
                    // Uploads the speed-test report.
                    SpeedTestActivity speedTestActivity = (SpeedTestActivity) this.target;
                    JSONObject report = (JSONObject) this.result;
                    TextView statusText = (TextView) this.view;
                    ValueHolder buttonHolder = (ValueHolder) this.holder;
                    int flag = SpeedTestActivity.DEFAULT_CODE;
                    // The report is serialized once, and its UTF-8 byte count sets the streaming
                    // length below.
                    String reportString = report.toString();
                    Charset charset = Charsets.utf8;
                    byte[] payload = reportString.getBytes(charset);
                    Object sendResult;
                    try {
                        URL url = new URL("https://service.example/api/report");
                        URLConnection urlConnection = url.openConnection();
                        HttpURLConnection http = (HttpURLConnection) urlConnection;
                        try {
                            String method = "POST";
                            http.setRequestMethod(method);
                            http.setDoOutput(true);
                            int connectTimeoutMs = 15000;
                            http.setConnectTimeout(connectTimeoutMs);
                            // Both timeouts are 15 s here, shorter than the 60 s read timeout of
                            // the phrase upload.
                            int readTimeoutMs = 15000;
                            http.setReadTimeout(readTimeoutMs);
                            int payloadLength = payload.length;
                            http.setFixedLengthStreamingMode(payloadLength);
                            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                            // Unlike kind 3, this User-Agent version is a fixed string and is not
                            // read from the package.
                            String ua = "ExampleApp/1.0.1 (android)";
                            http.setRequestProperty("User-Agent", ua);
                            OutputStream os = http.getOutputStream();
                            try {
                                os.write(payload);
                            } catch (Throwable writeError) {
                                CloseUtil.closeWithSuppressed(os, writeError);
                                throw writeError;
                            }
                            os.close();
                            int code = http.getResponseCode();
                            InputStream inputStream = code < 400 ? http.getInputStream() : http.getErrorStream();
                            String respText;
                            if (inputStream == null) {
                                respText = null;
                            } else {
                                try {
                                    respText = new String(StreamUtils.readBytes(inputStream), charset);
                                } catch (Throwable readError) {
                                    CloseUtil.closeWithSuppressed(inputStream, readError);
                                    throw readError;
                                }
                                inputStream.close();
                            }
                            String bodyString = respText != null ? respText : "";
                            // As in kind 3, an empty or non-JSON body throws here and turns into a
                            // "network" failure.
                            JSONObject bodyJson = new JSONObject(bodyString);
                            sendResult = new Pair(code, bodyJson);
                        } finally {
                            http.disconnect();
                        }
                    } catch (Throwable sendError) {
                        sendResult = new ErrorResult(sendError);
                    }
                    Object response = sendResult;
                    ReportOutcome outcome;
                    if (response instanceof ErrorResult) {
                        response = null;
                    }
                    Pair reply = (Pair) response;
                    if (reply == null) {
                        outcome = new ReportFailure(resultText);
                    } else {
                        int code = ((Number) reply.first).intValue();

                        JSONObject json = (JSONObject) reply.second;
                        String serverResult = json.optString("result");
                        // Success needs only status 200 and result "ok". optLong returns 0 for a
                        // missing id, so the message would then show No. 0.
                        if (code == 200 && ErrorLog.equalsSafe(serverResult, "ok")) {
                            long id = json.optLong("id");
                            outcome = new ReportSuccess(id);
                        } else {
                            // A non-empty server result becomes the reason. An empty one falls
                            // back to "network".
                            String codeKey = serverResult;
                            if (codeKey.length() > 0) {
                                outcome = new ReportFailure(codeKey);
                            } else {
                                outcome = new ReportFailure(resultText);
                            }
                        }
                    }
                    // Overload resolution picks the SpeedTestActivity constructor, so statusText
                    // goes to view and buttonHolder to holder, as kind 7 expects.
                    speedTestActivity.mainHandler.post(new SubmitTask(speedTestActivity, outcome, statusText, buttonHolder, (byte) 7));
                    return;
                }
                case 7: {
                    // Shows the outcome of the speed-test report upload.
                    SpeedTestActivity speedTestActivity = (SpeedTestActivity) this.target;
                    ReportOutcome outcome = (ReportOutcome) this.result;
                    TextView statusText = (TextView) this.view;
                    ValueHolder buttonHolder = (ValueHolder) this.holder;
                    int flag = SpeedTestActivity.DEFAULT_CODE;
                    if (!speedTestActivity.isFinishing() && !speedTestActivity.isDestroyed()) {
                        if (outcome instanceof ReportSuccess) {
                            // The send time is stored in milliseconds, as a decimal string, under
                            // speedtest_sent.
                            long now = System.currentTimeMillis();
                            PrefsStore.writePref(speedTestActivity, "speedtest_sent", String.valueOf(now));
                            String[] names = {"speedtest_report"};
                            String name = names[0];
                            // After success the saved report file under files/prefs is deleted.
                            // The boolean from delete is ignored, so a missing file is not treated
                            // as an error.
                            File prefsDir = new File(speedTestActivity.getFilesDir(), "prefs");
                            File file = new File(prefsDir, name);
                            file.delete();
                            ThemeColors colors = speedTestActivity.ui;
                            if (colors == null) {
                                ErrorLog.fail("k");
                                throw null;
                            }
                            statusText.setTextColor(colors.successColor);
                            // The server id fills the %d. For id 7 the English text reads "Report
                            // No. 7 sent. Thank you!".
                            statusText.setText(String.format(LinkHelper.pickByUiLanguage(speedTestActivity, "Отчёт № %d отправлен. Спасибо!", "Report No. %d sent. Thank you!"), Arrays.copyOf(new Object[]{Long.valueOf(((ReportSuccess) outcome).id)}, 1)));
                            TextView sendButton = (TextView) buttonHolder.value;
                            if (sendButton == null) {
                                ErrorLog.fail("sendButton");
                                throw null;
                            }
                            sendButton.setVisibility(8);
                        } else {
                            if (!(outcome instanceof ReportFailure)) {
                                throw new IllegalBranch();
                            }
                            ThemeColors colors = speedTestActivity.ui;
                            if (colors == null) {
                                ErrorLog.fail("k");
                                throw null;
                            }
                            statusText.setTextColor(colors.errorColor);
                            String outcomeReason = ((ReportFailure) outcome).reason;
                            String msg;
                            // Reasons are grouped by hash code and then confirmed with equals. A
                            // different string that shares a hash still gets the generic Share
                            // text, and only "error", "limit" and "network" have texts of their
                            // own.
                            switch (outcomeReason.hashCode()) {
                                case 96784904:
                                    if (outcomeReason.equals("error")) {
                                        msg = LinkHelper.pickByUiLanguage(speedTestActivity, "Не удалось отправить, попробуйте позже.", "Couldn't send, try again later.");
                                        break;
                                    } else {
                                        msg = LinkHelper.pickByUiLanguage(speedTestActivity, "Не удалось отправить. Можно отправить отчёт через «Поделиться».", "Couldn't send. You can send the report via Share.");
                                        break;
                                    }
                                case 102976443:
                                    if (outcomeReason.equals("limit")) {
                                        msg = LinkHelper.pickByUiLanguage(speedTestActivity, "Слишком много отчётов, попробуйте через час.", "Too many reports, try again in an hour.");
                                        break;
                                    } else {
                                        msg = LinkHelper.pickByUiLanguage(speedTestActivity, "Не удалось отправить. Можно отправить отчёт через «Поделиться».", "Couldn't send. You can send the report via Share.");
                                        break;
                                    }
                                case 1843485230:
                                    if (outcomeReason.equals("network")) {
                                        msg = LinkHelper.pickByUiLanguage(speedTestActivity, "Нет связи с сервером. Можно отправить отчёт через «Поделиться».", "No connection to the server. You can send the report via Share.");
                                        break;
                                    } else {
                                        msg = LinkHelper.pickByUiLanguage(speedTestActivity, "Не удалось отправить. Можно отправить отчёт через «Поделиться».", "Couldn't send. You can send the report via Share.");
                                        break;
                                    }
                                default:
                                    msg = LinkHelper.pickByUiLanguage(speedTestActivity, "Не удалось отправить. Можно отправить отчёт через «Поделиться».", "Couldn't send. You can send the report via Share.");
                                    break;
                            }
                            statusText.setText(msg);
                            TextView sendButton = (TextView) buttonHolder.value;
                            if (sendButton == null) {
                                ErrorLog.fail("sendButton");
                                throw null;
                            }
                            // On failure the button stays visible and becomes enabled again at
                            // full opacity, whereas success hides it.
                            sendButton.setEnabled(true);
                            TextView sendButton2 = (TextView) buttonHolder.value;
                            if (sendButton2 == null) {
                                ErrorLog.fail("sendButton");
                                throw null;
                            }
                            sendButton2.setAlpha(1.0f);
                        }
                    }
                    return;
                }
                default: {
                    // Verifies and uploads the dictionary, then hands the message to the UI thread.
                    List entries = (List) this.target;
                    DictionaryRequest dictRequest = (DictionaryRequest) this.result;
                    TextView statusText = (TextView) this.holder;
                    AlertDialog dialog = (AlertDialog) this.view;
                    RefineDictionary verifier = RefineDictionary.typeTwo;
                    Object sending;
                    {
                        Object outcome;
                        try {
                            // Lets the checked exception below be caught; the verifier throws it undeclared.
                            if (false) {
                                throw (VerificationUnavailableException) null;
                            }
                            // A null entries list skips the replacement and leaves the verifier's
                            // entries untouched.
                            if (entries != null) {
                                verifier.replaceEntries((Activity) dictRequest.activity, entries);
                            }
                            Activity activity = (Activity) dictRequest.activity;
                            ThemeColors colors = (ThemeColors) dictRequest.colors;
                            // submitParts gets a VerifyCallback of kind 1 bound to the request and
                            // the status view. Its VerifySuccess or VerifyFailure result decides
                            // the text and colour of the pair.
                            VerifyResult verifyResult = verifier.submitParts(activity, new VerifyCallback(dictRequest, statusText, (byte) 1));
                            if (verifyResult instanceof VerifySuccess) {
                                Pair verifySuccess = new Pair(LinkHelper.pickByUiLanguage((Activity) dictRequest.activity, "Словарь отправлен разработчику. Спасибо!", "Dictionary sent to the developer. Thank you!"), colors.successColor);
                                outcome = verifySuccess;
                            } else if (verifyResult instanceof VerifyFailure) {
                                // The failure text comes from the request's own mapping of the
                                // VerifyFailure and is paired with the error colour.
                                Pair verifyFailure = new Pair(dictRequest.getUploadErrorMessage((VerifyFailure) verifyResult), colors.errorColor);
                                outcome = verifyFailure;
                            } else {
                                throw new IllegalBranch();
                            }
                        } catch (VerificationUnavailableException unavailable) {
                            outcome = new Pair(LinkHelper.pickByUiLanguage((Activity) dictRequest.activity, "Этот телефон не может подтвердить подлинность приложения — отправить словарь с него нельзя.", "This phone can't confirm the app is genuine, so the dictionary can't be sent from it."), ((ThemeColors) dictRequest.colors).errorColor);
                        } catch (IllegalArgumentException invalidError) {
                            String template = LinkHelper.pickByUiLanguage((Activity) dictRequest.activity, "Словарь не прошёл проверку: %s", "The dictionary didn't pass the check: %s");
                            String message = invalidError.getMessage();
                            // A null message becomes an empty string before getReasonText turns it
                            // into the shown reason.
                            Object[] args = {dictRequest.getReasonText(message != null ? message : "")};
                            String text = String.format(template, Arrays.copyOf(args, args.length));
                            Pair verifyUnavailable = new Pair(text, ((ThemeColors) dictRequest.colors).errorColor);
                            outcome = verifyUnavailable;
                        } catch (Exception prepareError) {
                            String template = LinkHelper.pickByUiLanguage((Activity) dictRequest.activity, "Не удалось подготовить словарь: %s", "Couldn't prepare the dictionary: %s");
                            String message = prepareError.getMessage();
                            // With no message, the exception's simple class name fills the %s,
                            // giving for example "Couldn't prepare the dictionary: IOException".
                            if (message == null) {
                                message = prepareError.getClass().getSimpleName();
                            }
                            Object[] args = {message};
                            String text = String.format(template, Arrays.copyOf(args, args.length));
                            Pair exceptionPair = new Pair(text, ((ThemeColors) dictRequest.colors).errorColor);
                            outcome = exceptionPair;
                        }
                        sending = outcome;
                    }
                    // The pair carries the message first and the colour second, and it is handed
                    // with the dialog to a DictionaryResultTask of kind 7 on the UI thread.
                    Pair uiResult = (Pair) sending;
                    ((Activity) dictRequest.activity).runOnUiThread(new DictionaryResultTask(dictRequest, dialog, uiResult, (byte) 7));
                    return;
                }
            }
        } catch (Throwable error) {
            // Any throwable, including checked JSON and I/O exceptions that run cannot declare,
            // leaves run unchanged. The throw keyword only closes the path, because sneakyThrow
            // never returns normally.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the throwable is thrown as it is, without
        // being wrapped and without a throws clause at the call site.
        throw (T) thrown;
    }
}
