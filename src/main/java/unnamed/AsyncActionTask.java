/*
 * Packs many small jobs into one Runnable: kind picks the branch, and the three generic fields
 * carry that branch's inputs, cast back to the types it expects. The branches cover showing an
 * overlay after a capture, loading the emoji font, opening the main screen from a bubble, sending
 * a diagnostic report and showing the outcome, scrolling settings, one-shot callbacks, text
 * dialogs, text view updates, dictionary lookups that may schedule an upgrade job, and posting a
 * complaint. Branches that run off the UI thread hand results back by posting another Runnable, as
 * kind 3 does with kind 4.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import local.pddassistant.CastService;
import local.pddassistant.Guard;
import local.pddassistant.MainActivity;
import local.pddassistant.SettingsActivity;
import local.pddassistant.TechActivity;
import local.pddassistant.UpgradeJob;

import org.json.JSONObject;

public final class AsyncActionTask implements Runnable {
  /**
   * What first, second and third mean depends entirely on kind; passing the wrong objects for a
   * kind causes a ClassCastException in run.
   */
  public final Object first;
  
  public final Object second;
  
  public final Object third;
  
  public final byte kind;
  
  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        Bitmap bitmap = (Bitmap)this.first;
        CastService castService = (CastService)this.second;
        OverlayController overlayController = (OverlayController)this.third;
        // Shows the overlay only when a frame arrived and the requesting service is still the
        // current instance; otherwise it logs a warning to Diagnostics and Logcat and makes the
        // overlay visible again without a frame.
        if (bitmap != null) {
          if (CastService.instance == castService) {
            castService.showOverlay(bitmap, overlayController, null);
            return;
          } 
        } else {
          boolean running = CastService.running;
        } 
        Context context = Diagnostics.appContext;
        String str;
        // The warning text tells the two failure cases apart: a missing frame or a replaced
        // service.
        if (bitmap == null) {
          str = "кадр не получен";
        } else {
          str = "служба уже другая";
        } 
        Diagnostics.writeEntry('W', "PDDC", str, null);
        Log.w("PDDC", str, null);
        overlayController.setOverlayVisible(true);
        return;
      }
      case 1: {
        MultiWrapper mlKitContext = (MultiWrapper)this.first;
        LoaderCallback loadCallback = (LoaderCallback)this.second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor)this.third;
        try {
          TokenSession tokenSession = EmojiFontProvider.find((Context)mlKitContext.value);
          // Any failure, including a missing font provider, is reported to the callback and shuts
          // the executor down so it is not left running.
          if (tokenSession == null)
            throw new RuntimeException("EmojiCompat font provider not available on this device."); 
          EmojiLoader emojiLoader = (EmojiLoader)tokenSession.owner;
          // The loader's executor is set under its lock, then a ResultDispatch using the same
          // executor is registered to deliver the result.
          synchronized (emojiLoader.lock) {
            emojiLoader.executor = executor;
          } 
          emojiLoader.onEvent(new ResultDispatch(loadCallback, executor));
        } catch (Throwable throwable) {
          loadCallback.onFailure(throwable);
          executor.shutdown();
        } 
        return;
      }
      case 2: {
        BoolHolder handled = (BoolHolder)this.first;
        View bubbleView = (BubbleView)this.second;
        OverlayController overlayController = (OverlayController)this.third;
        // Marks the gesture as handled before launching, then starts MainActivity from the
        // overlay's context with a fixed set of flags.
        handled.value = true;
        bubbleView.performHapticFeedback(0);
        Context context = overlayController.context;
        context.startActivity((new Intent(context, MainActivity.class)).addFlags(270532608));
        return;
      }
      case 3: {
        Activity activity = (Activity)this.first;
        String str = (String)this.second;
        LanguagePicker translator = (LanguagePicker)this.third;
        Context applicationContext = activity.getApplicationContext();
        Guard guard = Guard.INSTANCE;
        // Sends the report synchronously, then logs either the report number or the reason it
        // failed.
        SubmitResult submitResult = DiagnosticReporter.sendDiagnostic(applicationContext, "Library failure", Guard.diagnostics(activity));
        Context context = Diagnostics.appContext;
        boolean bool = submitResult instanceof SuccessResult;
        Diagnostics.logInfo("Guard", "сведения об ошибке: ".concat(bool
            ? "отправлены, №" + ((SuccessResult)submitResult).number
            : SchemaBuilder.join("не отправлены (", ((ErrorResult)submitResult).reason, ")")));
        // Only a successful send records str under guard_report_asked; a failed send leaves the
        // preference unchanged.
        if (bool)
          PrefsStore.writePref(activity, "guard_report_asked", str); 
        // The dialog needs the UI thread, so the outcome is reposted as kind 4 with the same
        // activity and translator.
        activity.runOnUiThread(new AsyncActionTask(activity, submitResult, translator, (byte)4));
        return;
      }
      case 4: {
        Activity activity = (Activity)this.first;
        SubmitResult submitResult = (SubmitResult)this.second;
        LanguagePicker translator = (LanguagePicker)this.third;
        // Skips the dialog when the activity is finishing; translator.pick chooses the message
        // language.
        if (!activity.isFinishing())
          (new AlertDialog.Builder(activity)).setMessage((submitResult instanceof SuccessResult) ? (String)translator.pick("Отправлено. Спасибо!", "Sent. Thank you!") : (String)translator.pick("Не удалось отправить. Velora спросит ещё раз в следующий раз.", "Could not send. Velora will ask again next time.")).setPositiveButton("OK", null).show(); 
        return;
      }
      case 5: {
        ScrollView scrollView = (ScrollView)this.first;
        SettingsActivity settingsActivity = (SettingsActivity)this.second;
        ThemedViewFactory viewFactory = (ThemedViewFactory)this.third;
        View view = settingsActivity.modelsSection;
        if (view == null) {
          ObjectUtils.fail("modelsSection");
          throw null;
        } 
        // Scrolls so the models section sits 8 dp below the top edge; for example, a top of 400 px
        // with dp(8) at 16 px gives scrollTo(0, 384). A null section goes to ObjectUtils.fail
        // instead.
        scrollView.scrollTo(0, view.getTop() - viewFactory.dp(8.0F));
        return;
      }
      case 6: {
        BoolHolder handled = (BoolHolder)this.first;
        OcrSessionController ocrSessionController = (OcrSessionController)this.second;
        BinaryOperation callback = (BinaryOperation)this.third;
        // Runs only once per holder.
        if (!handled.value) {
          handled.value = true;
          // Clears the session's hint source before calling the callback with two nulls.
          ocrSessionController.hintSource = null;
          callback.apply(null, null);
        } 
        return;
      }
      case 7: {
        DictionarySuggestionHelper dictionarySuggestionHelper = (DictionarySuggestionHelper)this.first;
        Dialog dialog = (AlertDialog)this.second;
        ValuePair pair = (ValuePair)this.third;
        Activity activity = (Activity)dictionarySuggestionHelper.first;
        // Does nothing once the activity is finishing or destroyed; otherwise it replaces the open
        // dialog with one that shows pair.first as size-19 text, styled by the int in pair.second,
        // inside a scroll view.
        if (activity.isFinishing() || activity.isDestroyed())
          return; 
        dialog.dismiss();
        (new AlertDialog.Builder(activity)).setView(dictionarySuggestionHelper.wrapInScrollView(((ThemedViewFactory)dictionarySuggestionHelper.second).createText((CharSequence)pair.first, 19.0F, ((Number)pair.second).intValue(), true))).setPositiveButton("OK", null).show();
        return;
      }
      case 8: {
        Activity activity = (TechActivity)this.first;
        TextView textView = (TextView)this.second;
        String text = (String)this.third;
        int mode = TechActivity.defaultMode;
        boolean bool = activity.isDestroyed();
        // After the flip, bool is true only when the activity is not destroyed, so the text is set
        // only on a live activity.
        bool ^= true;
        if (bool)
          textView.setText(text); 
        return;
      }
      case 9: {
        OcrSessionController ocrSessionController = (OcrSessionController)this.first;
        Context context = ocrSessionController.context;
        String text = (String)this.second;
        String lang = (String)this.third;
        Object object3;
        try {
          // A failed lookup becomes FailureResult2 and then null, which skips the upgrade check.
          object3 = RefineDictionary.lookup(ocrSessionController.context, (PromoTextFormatter)ocrSessionController.throttle.get(), text, lang, false, true);
        } catch (Throwable throwable) {
          object3 = new FailureResult2(throwable);
        } 
        TranslationResult lookupResult = (TranslationResult)((object3 instanceof FailureResult2) ? null : object3);
        // An upgrade job is scheduled only for a result that is not expired, has at least 3
        // attempts, and has its downloaded file already present; 2 attempts, for example, does
        // nothing.
        if (lookupResult != null && !lookupResult.enhanced && lookupResult.attempts >= 3) {
          BooleanProvider lazyFile = DownloadFiles.provider;
          context.getClass();
          if (DownloadFiles.resolve(context, DownloadFiles.fileName).exists()) {
            int zero = UpgradeJob.ZERO;
            AppComponents.scheduleUpgradeJob(context, false);
          } 
        } 
        return;
      }
      default:
        break;
    } 
    // Every kind outside 0–9 reaches this code, which posts the JSON as a complaint and reports
    // the outcome through holder.
    OcrSessionController ocrSessionController = (OcrSessionController)this.first;
    JSONObject object = (JSONObject)this.second;
    ActivityDialogHolder holder = (ActivityDialogHolder)this.third;
    List list = ComplaintReasons.KEYS;
    // These getClass() calls fail fast with NullPointerException on a null value before any
    // network work starts.
    ocrSessionController.context.getClass();
    String str1 = object.toString();
    str1.getClass();
    Charset charset = Charsets.utf8;
    // The body is encoded as UTF-8, and the fixed streaming length uses the byte count rather than
    // the character count; a 10-letter Cyrillic text is 20 bytes.
    byte[] arrayOfByte = str1.getBytes(charset);
    arrayOfByte.getClass();
    Object object3;
    try {
      URLConnection uRLConnection = (new URL("https://velora.example/api/complaint")).openConnection();
      uRLConnection.getClass();
      HttpURLConnection httpURLConnection1 = (HttpURLConnection)uRLConnection;
      boolean sent = false;
      try {
        httpURLConnection1.setRequestMethod("POST");
        httpURLConnection1.setDoOutput(true);
        // Connecting and reading each time out after 15 seconds; a timeout throws and ends as a
        // false result.
        httpURLConnection1.setConnectTimeout(15000);
        httpURLConnection1.setReadTimeout(15000);
        httpURLConnection1.setFixedLengthStreamingMode(arrayOfByte.length);
        httpURLConnection1.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        httpURLConnection1.setRequestProperty("User-Agent", "Velora/1.0.1 (android)");
        OutputStream outputStream = httpURLConnection1.getOutputStream();
        // If the write fails, the stream is closed with the error recorded as suppressed and the
        // error is rethrown; the response read is guarded the same way.
        try {
          outputStream.write(arrayOfByte);
        } catch (Throwable throwable) {
          Closeables2.closeWithSuppressed(outputStream, throwable);
          throw throwable;
        } 
        outputStream.close();
        int responseCode = httpURLConnection1.getResponseCode();
        InputStream inputStream;
        // Codes of 400 and above are read from the error stream, which may be null; a missing body
        // becomes an empty string so the log line still works.
        if (responseCode < 400) {
          inputStream = httpURLConnection1.getInputStream();
        } else {
          inputStream = httpURLConnection1.getErrorStream();
        } 
        String body = null;
        if (inputStream != null) {
          try {
            body = new String(StreamUtils.readBytes(inputStream), charset);
          } catch (Throwable throwable) {
            Closeables2.closeWithSuppressed(inputStream, throwable);
            throw throwable;
          } 
          inputStream.close();
        } 
        if (body == null)
          body = ""; 
        Context context = Diagnostics.appContext;
        Diagnostics.logInfo("PDDA", "жалоба: " + responseCode + " " + body);
        // Counts as sent only for code 200 with a JSON result field of "ok"; the body is parsed
        // only for 200, so a 200 body that is not JSON throws and yields false.
        if (responseCode == 200 && ObjectUtils.matches(new JSONObject(body).optString("result"), "ok"))
          sent = true; 
      } finally {
        // disconnect runs whether the exchange succeeded or threw.
        httpURLConnection1.disconnect();
      } 
      object3 = Boolean.valueOf(sent);
    } catch (Throwable throwable) {
      object3 = new FailureResult2(throwable);
    } 
    // Every failure maps to false, so ComplaintResultTask always receives a plain boolean.
    boolean booleanValue = (Boolean)((object3 instanceof FailureResult2) ? Boolean.FALSE : object3);
    holder.post(new ComplaintResultTask(holder, booleanValue, ocrSessionController));
  }
  
  /**
   * Callers choose kind and must pass the three objects in the order that kind's branch casts
   * them.
   */
  public AsyncActionTask(Object paramObject1, Object paramObject2, Object paramObject3, byte paramByte) {
    this.kind = paramByte;
    this.first = paramObject1;
    this.second = paramObject2;
    this.third = paramObject3;
  }
}
