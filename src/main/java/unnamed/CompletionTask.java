/*
 * Ends a send that succeeded; WifiDirectTransfer.runIfCurrent runs it under the transfer lock
 * while the run is current. Kind 0: every requested model was sent and acknowledged. Kind 1: the
 * other phone already has all these models, so nothing had to be sent.
 */
package unnamed;

import android.content.Context;

public final class CompletionTask implements Action {
    public final byte kind;
    public final Context context;

    public CompletionTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object run() {
        WifiDirectTransfer.statusMessage = this.kind == 0
                ? UiLanguageHelper.pickByUiLanguage(this.context, "Готово. Модели переданы.", "Done. The models are sent.")
                : UiLanguageHelper.pickByUiLanguage(this.context, "На том телефоне эти модели уже есть.",
                        "The other phone already has these models.");
        WifiDirectTransfer.state = TransferState.DONE;
        return UnitValue.INSTANCE;
    }
}
