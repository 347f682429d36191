/*
 * Runs one step of a two-step translation lookup selected by kind. Kind 0 tries PriceLabelRules
 * when the entry has a hint, otherwise the PromoTextFormatter from owner.throttle, then posts a
 * kind 1 task carrying the result to owner.mainHandler. Kind 1 stores the result as the entry's
 * "second" text if the same screen is still shown; with no result, it requests one by message and
 * hands the entry to dispatchPlate. The two constructors differ only in parameter order and kind,
 * and the kind 1 task reuses fields with other meanings.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.util.List;

public final class TranslateTask implements Runnable {

    /**
     * Values other than 0 and 1 make run do nothing.
     */
    public final byte kind;

    public final OcrSessionController owner;
    public final Entry entry;
    public final String text;
    public final boolean isSecond;
    public final ModelKind source;
    public final String lang;
    public final ActivityDialogHolder refresher;

    // поиск перевода; результат передаётся на главный поток
    public TranslateTask(Entry entry, OcrSessionController owner, boolean isSecond, String text, String lang, ActivityDialogHolder refresher, ModelKind source) {
        this.kind = (byte)0;
        this.entry = entry;
        this.owner = owner;
        this.isSecond = isSecond;
        this.text = text;
        this.lang = lang;
        this.refresher = refresher;
        this.source = source;
    }

    // применение найденного перевода к записи
    public TranslateTask(OcrSessionController owner, ActivityDialogHolder refresher, Entry entry, String text, boolean isSecond, ModelKind source, String lang) {
        // Built by kind 0: text holds the found translation or null, isSecond holds onlyWithFlag,
        // and lang holds the original text, which kind 1 later sends under the key "text".
        this.kind = (byte)1;
        this.owner = owner;
        this.refresher = refresher;
        this.entry = entry;
        this.text = text;
        this.isSecond = isSecond;
        this.source = source;
        this.lang = lang;
    }

    @Override
    public void run() {
        String lang = this.lang;
        boolean isSecond = this.isSecond;
        switch (kind) {
            case 0:
            {
                LazyValue throttle = owner.throttle;
                String hint = entry.hint;
                String original = text;
                String found = null;
                if (hint != null) {
                    List rules = PriceLabelRules.rules;
                    // Only the exact string "ru" counts as Russian; "RU" or "ru-RU" give false.
                    boolean russian = lang.equals("ru");
                    found = PriceLabelRules.formatCouponComparison(original, hint, russian);
                }
                String result;
                // A formatter exception is wrapped and then read as null, so a failure looks the
                // same as no translation.
                if (found == null) {
                    Object outcome;
                    try {
                        outcome = ((PromoTextFormatter) throttle.get())
                                .formatPromoText(original, lang, isSecond);
                    } catch (Throwable error) {
                        outcome = new ErrorResult(error);
                    }
                    result = (String) (outcome instanceof ErrorResult ? null : outcome);
                } else {
                    result = found;
                }
                // перевод найден только с флагом, без него его нет
                boolean onlyWithFlag = false;
                // Example: with the flag the formatter returns a string and without it null, so
                // onlyWithFlag is true and kind 1 later calls recordProUse after storing that
                // string.
                if (found == null && result != null && isSecond) {
                    Object outcome;
                    try {
                        outcome = ((PromoTextFormatter) throttle.get())
                                .formatPromoText(original, lang, false);
                    } catch (Throwable error) {
                        outcome = new ErrorResult(error);
                    }
                    if ((outcome instanceof ErrorResult ? null : outcome) == null) {
                        onlyWithFlag = true;
                    }
                }
                // Argument order follows the second constructor, so original lands in the lang
                // field.
                owner.mainHandler.post(new TranslateTask(owner, refresher, entry, result, onlyWithFlag, source, original));
            }
            return;
            case 1:
            {
                // результат применяется, только если экран не сменился
                ActivityDialogHolder current = owner.currentScreen;
                ActivityDialogHolder target = refresher;
                if (current == target) {
                    Entry targetEntry = entry;
                    // An existing "second" text is never overwritten; a late result for an entry
                    // already filled is dropped.
                    if (targetEntry.texts.get("second") == null) {
                        String translation = text;
                        if (translation != null) {
                            targetEntry.texts.put("second", translation);
                            targetEntry.sources.put("second", ModelKind.DICTIONARY);
                            // cache is reset whenever a new text is stored here.
                            targetEntry.cache = null;
                            if (isSecond) {
                                owner.recordProUse();
                            }
                            target.invalidate();
                        } else {
                            // перевода нет: запросить его сообщением и передать запись дальше
                            int index = owner.allPlates.indexOf(targetEntry);
                            // indexOf returns -1 when the entry is no longer in allPlates; then no
                            // message is sent, but dispatchPlate below still runs.
                            if (index >= 0) {
                                OcrSessionController controller = owner;
                                Message message = Message.obtain(null, 10, controller.sessionId, index);
                                message.replyTo = controller.messenger;
                                Bundle bundle = new Bundle();
                                // "text" carries the original text kept in lang, and "lang"
                                // carries the literal "second".
                                bundle.putString("text", lang);
                                bundle.putString("lang", "second");
                                message.setData(bundle);
                                controller.ocrSlot.submit(new SendMessageTask(controller, message, (byte)2));
                            }
                            owner.dispatchPlate(target, targetEntry, "second", source, false);
                        }
                    }
                }
            }
        }
    }
}
