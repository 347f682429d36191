/*
 * Speaks text in a requested language through Android TextToSpeech. A voice is looked up per
 * language and cached, audio focus is requested before speaking and released only once the engine
 * is idle, and the text passes through a chain of regex rewrites before it is sent. Engine
 * readiness and utterance progress reach TtsInitListener and SpeechProgressListener, which are
 * given this object. reset clears the pending fields, stops speech and gives focus back.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class TtsSpeaker {
    public et pending;
    public final HashMap voices;
    public final TextToSpeech tts;
    public String currentText;
    public boolean ready;
    public final AudioManager audioManager;
    public Integer currentId;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AudioFocusRequest focusRequest;

    public TtsSpeaker(Context context) {
        // Builds the engine and the audio service from the application context rather than the
        // passed one.
        Context appContext = context.getApplicationContext();
        this.audioManager = (AudioManager) appContext.getSystemService(AudioManager.class);
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(11).setContentType(1).build();
        this.focusRequest = new AudioFocusRequest.Builder(3).setAudioAttributes(attributes).build();
        TextToSpeech textToSpeech = new TextToSpeech(appContext, new TtsInitListener(this));
        this.tts = textToSpeech;
        // The same attributes back both the focus request and the engine output, so focus is
        // requested for the stream that actually plays.
        textToSpeech.setAudioAttributes(attributes);
        textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener(this));
        this.voices = new HashMap();
    }

    public final void abandonFocus() {
        // Keeps focus while an utterance still plays; the audio manager may be null when the
        // system service is unavailable.
        if (!this.tts.isSpeaking()) {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                audioManager.abandonAudioFocusRequest(this.focusRequest);
            }
        }
    }

    public final void speak(String text, String language) {
        TextToSpeech tts = this.tts;
        HashMap voices = this.voices;
        Voice voice = (Voice) voices.get(language);
        // Only found voices are cached, so a language without a voice is searched again on every
        // call.
        if (voice == null) {
            voice = VoicePicker.findVoice(tts, language);
            if (voice != null) {
                voices.put(language, voice);
            }
        }
        // With no voice, a warning goes to both Diagnostics and Logcat and the call returns before
        // requesting focus, so nothing is spoken and no focus is held.
        if (voice == null) {
            Context appContext = Diagnostics.appContext;
            String message = "\u043d\u0435\u0442 \u0433\u043e\u043b\u043e\u0441\u0430 \u0432 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435 \u0434\u043b\u044f "
                    + language;
            Diagnostics.log('W', "PDDS", message, null);
            Log.w("PDDS", message, null);
            return;
        }
        tts.setVoice(voice);
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            audioManager.requestAudioFocus(this.focusRequest);
        }
        // Rewrite prices, discount signs and percentages into speakable form
        LocalizedFormatter yuanPrefix = new LocalizedFormatter(language, (byte) 3);
        String prefixed = new Regex("[\u00a5\uffe5]\\s*(\\d[\\d ]*)(?:[.,](\\d{1,2}))?")
                .replace(text, new DispatchFunction(yuanPrefix, (byte) 10));
        LocalizedFormatter yuanSuffix = new LocalizedFormatter(language, (byte) 4);
        // Matches digits that may contain spaces, an optional dot or comma with one or two more
        // digits, then one of the listed currency marks after optional spaces.
        String suffixed = new Regex("(\\d[\\d ]*)(?:[.,](\\d{1,2}))?\\s*(?:\u00a5|\uffe5|\u5143|\u044e\u0430\u043d\u0435\u0439|\u044e\u0430\u043d\u044f|\u044e\u0430\u043d\u044c)")
                .replace(prefixed, new DispatchFunction(yuanSuffix, (byte) 10));
        MultiFunction discountSign = new MultiFunction((byte) 29);
        String discounted = new Regex("(?iu)(\u0441\u043a\u0438\u0434\u043a\u0430(?: \u0434\u043e)?\\s*)\u2212\\s*")
                .replace(suffixed, new DispatchFunction(discountSign, (byte) 10));
        TextFunction upToSign = new TextFunction((byte) 0);
        // Sign characters left after the discount and "up to" stages become a spoken word, chosen
        // only by whether language is exactly "ru".
        String signed = TextUtils2.replaceAllOccurrences(new Regex("(?i)(up to\\s*)\u2212?\\s*(?=\\d)").replace(discounted, new DispatchFunction(upToSign, (byte) 10)), "\u2212",
                language.equals("ru") ? "\u043c\u0438\u043d\u0443\u0441 " : "minus ");
        LocalizedFormatter percent = new LocalizedFormatter(language, (byte) 5);
        // Matches a number with an optional dot or comma fraction and a trailing percent sign,
        // with optional spaces between.
        String cleaned = new Regex("(\\d+(?:[.,]\\d+)?)\\s*%").replace(signed, new DispatchFunction(percent, (byte) 10));
        // Each listed bracket, quote or bullet mark becomes a space rather than being deleted, so
        // words on either side stay apart; the collapse below then removes the extra spaces.
        for (String mark : (List<String>) ArrayHelpers.toList(new String[]{"\u3010", "\u3011", "\u300a", "\u300b", "\u300c", "\u300d",
                "\uff1e", ">", "\u3009", "\u2022", "\u26a0"})) {
            cleaned = TextUtils2.replaceAllOccurrences(cleaned, mark, " ");
        }
        Pattern pattern = Pattern.compile("\\s+");
        String collapsed = pattern.matcher(cleaned).replaceAll(" ");
        // Every utterance uses the fixed id "hanzap", so progress callbacks cannot tell utterances
        // apart by id.
        tts.speak(CharSequences.trim(collapsed).toString(), 0, null, "hanzap");
    }

    public final void stop() {
        reset();
    }

    public final void reset() {
        // Stops the engine before abandonFocus, whose isSpeaking check would otherwise keep focus
        // held while speech continues.
        this.currentId = null;
        this.currentText = null;
        this.pending = null;
        this.tts.stop();
        abandonFocus();
    }
}
