/*
 * Receives the TextToSpeech initialization result for its TtsSpeaker and stores whether the engine
 * is ready. On failure it logs a warning to both Diagnostics and logcat. Either way, it then
 * handles a request that was queued before initialization finished.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsSpeaker owner;

    public TtsInitListener(TtsSpeaker owner) {
        this.owner = owner;
    }

    @Override
    public final void onInit(int status) {
        // Status 0 is TextToSpeech.SUCCESS; any other status marks the speaker as not ready.
        boolean ready = status == 0;
        this.owner.ready = ready;
        if (!ready) {
            Context context = Diagnostics.context;
            String message = "синтезатор речи не запустился: " + status;
            Diagnostics.log('W', "", message, null);
            Log.w("", message, null);
        }
        // Speak the request that arrived before the engine was ready
        Pair pending = this.owner.pending;
        if (pending != null) {
            String value = (String) pending.first;
            String key = (String) pending.second;
            // Cleared before the readiness check, so a failed start drops the queued text instead
            // of keeping it.
            this.owner.pending = null;
            if (this.owner.ready) {
                this.owner.speak(value, key);
            }
        }
    }
}
