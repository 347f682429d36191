/*
 * Checks, once the text-to-speech engine has started, which translation languages it can read
 * aloud offline, and reports a map language code -> EngineStatus to the settings screen's voice
 * status (VoiceStatusUpdater kind 1), then shuts the engine down. READY: an installed voice that
 * needs no network; ONLINE_ONLY: only network voices; NOT_DOWNLOADED: the engine knows the
 * language but its data is missing; NOT_SUPPORTED: the engine can't speak it; NO_ENGINE: no
 * engine started. The holder's pattern field carries the engine created with this listener.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class VoiceInitListener implements TextToSpeech.OnInitListener {
    public final Regex holder;
    public final List languages;
    public final ActionFunction callback;

    public VoiceInitListener(Regex holder, List languages, ActionFunction callback) {
        this.holder = holder;
        this.languages = languages;
        this.callback = callback;
    }

    @Override
    public final void onInit(int status) {
        TextToSpeech tts = (TextToSpeech) this.holder.pattern;
        LinkedHashMap result = new LinkedHashMap();
        for (Object item : this.languages) {
            String code = (String) item;
            result.put(code, status != TextToSpeech.SUCCESS || tts == null ? EngineStatus.NO_ENGINE : check(tts, code));
        }
        if (tts != null) {
            try {
                tts.shutdown();
            } catch (Throwable e) {
                Diagnostics.writeEntry('W', "PDDS", "синтезатор речи не остановлен", e);
            }
        }
        this.callback.apply(result);
    }

    public static EngineStatus check(TextToSpeech tts, String code) {
        Locale locale = Locale.forLanguageTag(code);
        int available;
        try {
            available = tts.isLanguageAvailable(locale);
        } catch (Throwable e) {
            return EngineStatus.NO_ENGINE;
        }
        if (available == TextToSpeech.LANG_NOT_SUPPORTED) {
            return EngineStatus.NOT_SUPPORTED;
        }
        if (available == TextToSpeech.LANG_MISSING_DATA) {
            return EngineStatus.NOT_DOWNLOADED;
        }
        boolean online = false;
        Set<Voice> voices = null;
        try {
            voices = tts.getVoices();
        } catch (Throwable e) {
            // Some engines fail here; the language check above then decides alone.
        }
        if (voices == null || voices.isEmpty()) {
            return EngineStatus.READY;
        }
        for (Voice voice : voices) {
            Locale voiceLocale = voice.getLocale();
            if (voiceLocale == null || !voiceLocale.getLanguage().equals(locale.getLanguage())) {
                continue;
            }
            Set<String> features = voice.getFeatures();
            boolean notInstalled = features != null && features.contains(TextToSpeech.Engine.KEY_FEATURE_NOT_INSTALLED);
            if (!voice.isNetworkConnectionRequired() && !notInstalled) {
                return EngineStatus.READY;
            }
            online = true;
        }
        return online ? EngineStatus.ONLINE_ONLY : EngineStatus.NOT_DOWNLOADED;
    }
}
