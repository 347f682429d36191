/*
 * Checks the read-aloud switch and the voice-download button in SettingsActivity, then TtsSpeaker:
 * a line left pending until the engine reports ready, percent and yuan signs rewritten as words,
 * and silence when no installed voice matches the language. find walks the whole view tree for an
 * exact text and fails only at the root when nothing matched.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.ReadAloudPrefs;
import unnamed.TtsSpeaker;
import unnamed.ValuePair;

/** Reading the translation aloud. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAloudTest {

    @Test
    public void settingsTurnReadingOnAndOpenTheVoiceInstaller() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idled so the settings screen's posted layout work has run before it is searched.
        ShadowLooper.idleMainLooper();
        assertFalse(ReadAloudPrefs.isReadAloudEnabled(activity));
        find(activity.getWindow().getDecorView(), "Читать перевод вслух").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ReadAloudPrefs.isReadAloudEnabled(activity));

        View download = find(activity.getWindow().getDecorView(), "Скачать голос");
        download.performClick();
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA",
                shadowOf(activity).getNextStartedActivity().getAction());
        // Without an installer the button opens the speech settings.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent no activity resolves throws, so the
        // installer intent now fails and only the speech-settings intent registered here can open.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "TtsSettings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.settings.TTS_SETTINGS"), settings);
        // The same click falls back to the speech settings because the installer intent has no
        // target now.
        download.performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void speakerWaitsForTheEngineAndSpeaksPricesAsWords() {
        // Only Russian and US English voices are installed; the missing Chinese voice is what the
        // last case relies on.
        ShadowTextToSpeech.addVoice(new Voice("ru-x", new Locale("ru", "RU"), Voice.QUALITY_HIGH,
                Voice.LATENCY_NORMAL, false, Collections.emptySet()));
        ShadowTextToSpeech.addVoice(new Voice("en-x", Locale.US, Voice.QUALITY_HIGH,
                Voice.LATENCY_NORMAL, false, Collections.emptySet()));
        TtsSpeaker speaker = new TtsSpeaker(RuntimeEnvironment.getApplication());
        // Before the engine is ready the overlay leaves the line pending, as OverlayView does.
        speaker.pending = new ValuePair("【Скидка −20%】¥99 −5", "ru");
        // speaker.tts is the real TextToSpeech under its shadow, so the test can fire onInit by
        // hand.
        ShadowTextToSpeech engine = shadowOf(speaker.tts);
        // SUCCESS makes the speaker speak the pending line, choosing the voice by its language.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The brackets are dropped, −20% becomes a word, ¥99 becomes yuan and the sign before 5 is
        // spoken as minus.
        assertEquals("Скидка 20 процентов 99 юаней минус 5", engine.getLastSpokenText());
        assertEquals("ru-x", engine.getCurrentVoice().getName());

        speaker.speak("Up to −30% ¥12.5", "en");
        // In English the decimal point in 12.5 is kept and the words are English ones.
        assertEquals("Up to 30 percent 12.5 yuan", engine.getLastSpokenText());
        // No Chinese voice on this phone: nothing is spoken.
        engine.clearLastSpokenText();
        speaker.speak("包邮", "zh");
        assertNull(engine.getLastSpokenText());
    }

    /**
     * Depth-first search by exact text; inner calls return null so the search continues, and only
     * the root call throws when nothing matched.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        if (view.getRootView() == view) throw new AssertionError(text + " not shown");
        return null;
    }
}
