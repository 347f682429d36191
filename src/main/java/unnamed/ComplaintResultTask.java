/*
 * Shows on the translation overlay, on its thread, whether the report about a bad translation
 * reached the server.
 */
package unnamed;

public final class ComplaintResultTask implements Runnable {
    public final ActivityDialogHolder holder;
    public final boolean sent;
    public final OcrSessionController controller;

    public ComplaintResultTask(ActivityDialogHolder holder, boolean sent, OcrSessionController controller) {
        this.holder = holder;
        this.sent = sent;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The overlay may have closed while the report was being sent.
        if (this.controller.currentScreen != this.holder) {
            return;
        }
        this.holder.showMessage(this.sent
                ? UiLanguageHelper.pickByUiLanguage(this.controller.context, "Жалоба отправлена. Спасибо!", "The report is sent. Thank you!")
                : UiLanguageHelper.pickByUiLanguage(this.controller.context, "Жалобу не удалось отправить. Проверьте интернет.",
                        "The report could not be sent. Check the internet connection."), 3000L);
    }
}
