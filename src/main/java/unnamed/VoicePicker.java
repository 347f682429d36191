/*
 * Picks the speech engine's voice for a language code ("ru", "en", "zh" ...): among the installed
 * voices of that language, one that needs no network comes first, then the best quality. Null when
 * the engine has none.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Locale;
import java.util.Set;

public final class VoicePicker {
    private VoicePicker() {
    }

    public static Voice findVoice(TextToSpeech tts, String language) {
        Set<Voice> voices;
        try {
            voices = tts.getVoices();
        } catch (RuntimeException e) {
            return null;
        }
        if (voices == null) {
            return null;
        }
        String wanted = new Locale(language).getLanguage();
        Voice best = null;
        for (Voice voice : voices) {
            Locale locale = voice.getLocale();
            if (locale == null || !wanted.equals(locale.getLanguage())) {
                continue;
            }
            Set<String> features = voice.getFeatures();
            if (features != null && features.contains(TextToSpeech.Engine.KEY_FEATURE_NOT_INSTALLED)) {
                continue;
            }
            if (best == null || score(voice) > score(best)) {
                best = voice;
            }
        }
        return best;
    }

    private static int score(Voice voice) {
        return (voice.isNetworkConnectionRequired() ? 0 : 1000) + voice.getQuality();
    }
}
