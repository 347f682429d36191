/*
 * Action that sends one Messenger-style request of what-code 6 to a translation service
 * connection. The request carries the entry's text, the language, an enhanced-model flag and a
 * no-cache flag. Replies are routed to the OCR session controller's messenger.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

public final class ReplyMessageTask implements Action {

    public final int arg1;
    public final int arg2;
    public final TranslationServiceConnection replyChannel;
    public final OcrSessionController target;
    public final Entry payload;
    public final String language;
    public final ModelKind quality;
    public final boolean noCache;

    public ReplyMessageTask(
            int arg1,
            int arg2,
            TranslationServiceConnection replyChannel,
            OcrSessionController target,
            Entry payload,
            String language,
            ModelKind quality,
            boolean noCache
    ) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.replyChannel = replyChannel;
        this.target = target;
        this.payload = payload;
        this.language = language;
        this.quality = quality;
        this.noCache = noCache;
    }

    @Override
    public final Object sendRequest() {
        // arg1 and arg2 pass through unchanged from the constructor.
        Message message = Message.obtain(null, 6, arg1, arg2);
        // The service answers to this messenger, so replies arrive at the target controller, not
        // at this task.
        message.replyTo = target.messenger;

        Bundle data = new Bundle();
        data.putString("text", payload.text);
        data.putString("lang", language);
        // True only for ModelKind.ENHANCED; any other quality sends false.
        data.putBoolean("enhanced", quality == ModelKind.ENHANCED);
        data.putBoolean("no_cache", noCache);

        message.setData(data);
        replyChannel.sendMessage(message);

        // Returns a fixed value; the outcome arrives later through the reply messenger.
        return Unit.INSTANCE;
    }
}
