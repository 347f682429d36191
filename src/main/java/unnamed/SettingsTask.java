/*
 * Deferred Action whose kind chooses both the work and how the four generic fields are read. Kinds
 * 0 and 1 compute a RefineDictionary signature of a file against text built by PromoTextFormatter.
 * Kind 0 builds labeled text and kind 1 builds a translation prompt. Any other kind sets up the
 * voice section of SettingsActivity and returns Unit.INSTANCE.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import local.pddassistant.SettingsActivity;

public final class SettingsTask implements Action {
    public final byte kind;
    public final Object context;
    public final Object firstView;
    public final Object secondView;
    public final Object holder;

    public SettingsTask(Object context, Object firstView, Object secondView, Object holder, byte kind) {
        this.kind = (byte) kind;
        this.context = context;
        this.firstView = firstView;
        this.secondView = secondView;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Object computeSignature;
        switch (this.kind) {
            case 0:
                PromoTextFormatter promoTextFormatter = (PromoTextFormatter) this.context;
                String firstText = (String) this.firstView;
                String secondText = (String) this.secondView;
                File file = (File) this.holder;
                // The getClass call only forces a NullPointerException for a null formatter,
                // because the methods used next are static.
                promoTextFormatter.getClass();
                computeSignature = RefineDictionary.computeSignature(file, PromoTextFormatter.formatLabeledText(firstText, secondText));
                break;
            case 1:
                PromoTextFormatter promptFormatter = (PromoTextFormatter) this.context;
                String promptFirst = (String) this.firstView;
                String promptSecond = (String) this.secondView;
                File promptFile = (File) this.holder;
                promptFormatter.getClass();
                computeSignature = RefineDictionary.computeSignature(promptFile, PromoTextFormatter.buildTranslationPrompt(promptFirst, promptSecond));
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.context;
                TextView textView = (TextView) this.firstView;
                TextView statusView = (TextView) this.secondView;
                ThemedViewFactory themedViewFactory = (ThemedViewFactory) this.holder;
                boolean verifying = SettingsActivity.verifying;
                // When voice isn't available, both views are hidden with visibility 8 (GONE) and
                // no engine is created.
                if (!VoiceSupport.isAvailable(settingsActivity)) {
                    textView.setVisibility(8);
                    statusView.setVisibility(8);
                } else {
                    String primary = LanguagePrefs.readLanguage(settingsActivity, "primary");
                    String second = LanguagePrefs.readLanguage(settingsActivity, "second");
                    // The second language is included only when it is enabled, and null entries
                    // are dropped. With primary "en" and the second disabled, the list is ["en"].
                    // The list is also stored on the activity as selectedLanguages.
                    ArrayList languages = settingsActivity.selectedLanguages = ByteArrays.listOfNonNull(new String[]{primary, !LanguagePrefs.isSecondEnabled(settingsActivity) ? null : second});
                    VoiceStatusUpdater callback = new VoiceStatusUpdater(settingsActivity, textView, statusView, themedViewFactory, (byte) 1);
                    // The init listener reads the engine back through this holder.
                    Regex ttsHolder = new Regex();
                    // The TextToSpeech constructor returns before initialization finishes, and the
                    // engine later calls the listener's onInit. The holder is filled here so that
                    // callback can reach the engine. The application context keeps the engine from
                    // holding onto the activity.
                    ttsHolder.pattern = new TextToSpeech(settingsActivity.getApplicationContext(), new VoiceInitListener(ttsHolder, languages, callback));
                }
                // The voice branch has no value of its own, so Unit.INSTANCE is returned.
                computeSignature = Unit.INSTANCE;
                break;
        }
        return computeSignature;
    }
}
