/*
 * Follows the TtsSpeaker's utterances: when one ends, fails or is stopped, the speaker forgets
 * what it was saying and gives the audio focus back.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final TtsSpeaker owner;

    public SpeechProgressListener(TtsSpeaker owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    @Override
    public final void onDone(String utteranceId) {
        finish();
    }

    @Override
    public final void onError(String utteranceId) {
        finish();
    }

    @Override
    public final void onStop(String utteranceId, boolean interrupted) {
        finish();
    }

    private void finish() {
        TtsSpeaker speaker = this.owner;
        speaker.currentId = null;
        speaker.currentText = null;
        speaker.abandonFocus();
    }
}
