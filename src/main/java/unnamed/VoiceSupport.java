/*
 * Whether the phone has a text-to-speech engine at all: some installed service answers the
 * TTS_SERVICE intent (the manifest declares that query).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

public final class VoiceSupport {
    public static boolean isAvailable(Context context) {
        return !context.getPackageManager()
                .queryIntentServices(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0).isEmpty();
    }
}
