/*
 * A failed fast (ML Kit) text recognition: logged, and the client gets reply 5 with the reason.
 */
package unnamed;

import android.os.Bundle;
import android.os.Messenger;
import android.util.Log;

import local.pddassistant.EngineService;

/**
 * Reports a failed recognition for one client request by logging the exception to Diagnostics and
 * the Android log, then sending that client reply 5, whose "text" is a prefix plus the exception's
 * message.
 */
public final class OcrFailureListener implements ErrorCallback {
    public final EngineService service;
    public final Messenger client;
    public final int requestId;

    public OcrFailureListener(EngineService service, Messenger client, int requestId) {
        this.service = service;
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public final void onError(Exception exception) {
        Diagnostics.writeEntry('E', "PDDE", "ошибка быстрого чтения", exception);
        Log.e("PDDE", "ошибка быстрого чтения", exception);
        Bundle bundle = new Bundle();
        // UiLanguageHelper.pickByUiLanguage chooses between the Russian and English prefix. A null
        // message is appended as the text "null".
        String prefix = UiLanguageHelper.pickByUiLanguage(service, "Не удалось прочитать текст: ", "Could not read the text: ");
        bundle.putString("text", prefix + exception.getMessage());
        // The requestId from the constructor is passed through unchanged to sendReply.
        service.sendReply(client, requestId, 5, bundle);
    }
}
