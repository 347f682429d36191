/*
 * Background job for EngineService. It does one of two jobs, chosen by variant, and answers the
 * requesting Messenger through sendReply. Variant 0 cuts a column of a page bitmap at a detected
 * separator, recognizes the text in both halves, and replies with code 9 carrying boxes, texts and
 * translations. Any other variant makes a draft translation of one text with the primary or the
 * second translator and replies with code 4. The meaning of extra, payload and index depends on
 * the variant: for 0 they are the bitmap, the column rect and the top inset; otherwise they are
 * the language key, the text and the item index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Messenger;
import android.util.Log;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.ArrayList;
import java.util.Iterator;

import local.pddassistant.EngineService;
import local.pddassistant.Llm;

public final class OcrTranslateTask implements Runnable {
    public final byte variant;
    public final EngineService service;
    public final Object extra;
    public final Messenger replyTo;
    public final int requestId;
    public final Object payload;
    public final int index;

    public OcrTranslateTask(EngineService service, Object extra, Messenger replyTo, int requestId, Object payload, int index, byte b) {
        this.variant = b;
        this.service = service;
        this.extra = extra;
        this.replyTo = replyTo;
        this.requestId = requestId;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        Object outcome;
        String errorDetail;
        switch (this.variant) {
            case 0:
                EngineService engineService = this.service;
                Bitmap bulkPage = (Bitmap) this.extra;
                Messenger replyTo = this.replyTo;
                int requestId = this.requestId;
                Rect bulkColumn = (Rect) this.payload;
                int topInsetPx = this.index;
                Regex regex = EngineService.CJK_PATTERN;
                Bundle bundle = new Bundle();
                try {
                    // The OCR engine is created on first use and kept on the service, so later
                    // tasks reuse it.
                    if (engineService.configHolder == null) {
                        engineService.configHolder = new OcrEngine(engineService, Llm.instance.pinCores());
                    }
                    // Split the column at the detected separator and recognize each half.
                    Rect colRect = new Rect(bulkColumn);
                    // colRect is a copy, so the caller's Rect is not changed. intersect clamps it
                    // to the bitmap, and if the two do not overlap it leaves colRect as it was.
                    colRect.intersect(0, 0, bulkPage.getWidth(), bulkPage.getHeight());
                    int separatorX = BitmapSplitUtils.findSeparatorX(bulkPage, colRect, topInsetPx);
                    OcrEngine ocrEngine = engineService.configHolder;
                    // The halves meet at separatorX: the left half runs from left to separatorX,
                    // the right half from separatorX to right.
                    Rect leftHalf = new Rect(colRect.left, colRect.top, separatorX, colRect.bottom);
                    Rect rightHalf = new Rect(separatorX, colRect.top, colRect.right, colRect.bottom);
                    ArrayList recognizedLines = ocrEngine.recognizeLines(bulkPage, a6.d(new Rect[]{leftHalf, rightHalf}));
                    ArrayList arrayList = new ArrayList();
                    for (Object line : recognizedLines) {
                        // Blocks that normalizeBlock maps to null are dropped, so every later
                        // array has one slot per kept block, in recognition order.
                        Entry entry = EngineService.normalizeBlock((Entry) line);
                        if (entry != null) {
                            arrayList.add(entry);
                        }
                    }
                    Context context = Diagnostics.appContext;
                    ArrayList loggedTexts = new ArrayList(CollectionSizes.collectionSizeOrDefault(arrayList));
                    for (Object line : arrayList) {
                        loggedTexts.add(((Entry) line).text);
                    }
                    Diagnostics.logIfEnabled("PDDE", "разрез на " + separatorX + ": " + loggedTexts);
                    // Boxes are flattened to four ints per block: left, top, right, bottom. With
                    // two blocks the array holds 8 ints, and the second block sits at indices 4 to
                    // 7.
                    int[] rects = new int[arrayList.size() * 4];
                    Iterator it = arrayList.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        if (i < 0) {
                            a6.g();
                            throw null;
                        }
                        Entry entry2 = (Entry) next;
                        int i3 = i * 4;
                        Rect box = entry2.bounds;
                        rects[i3] = box.left;
                        rects[i3 + 1] = box.top;
                        rects[i3 + 2] = box.right;
                        rects[i3 + 3] = box.bottom;
                        i = i2;
                    }
                    bundle.putIntArray("boxes", rects);

                    ArrayList localList1 = new ArrayList(CollectionSizes.collectionSizeOrDefault(arrayList));
                    Iterator used1 = arrayList.iterator();
                    while (used1.hasNext()) {
                        localList1.add(((Entry) used1.next()).text);
                    }
                    // texts and translations are parallel to boxes: element k of each belongs to
                    // the same block.
                    bundle.putStringArray("texts", (String[]) localList1.toArray(new String[0]));
                    ArrayList extraText = new ArrayList(CollectionSizes.collectionSizeOrDefault(arrayList));
                    Iterator it1 = arrayList.iterator();
                    while (it1.hasNext()) {
                        Entry entry3 = (Entry) it1.next();
                        // Each block is translated into the language stored under the primary key,
                        // with proMode passed through.
                        extraText.add(engineService.getTranslationEngine().formatPromoText(entry3.text, LanguagePrefs.get(engineService, "primary"), engineService.proMode));
                    }
                    bundle.putStringArray("translations", (String[]) extraText.toArray(new String[0]));
                    outcome = w40.a;
                } catch (Throwable throwable2) {
                    // A failure is captured instead of thrown, so the bitmap is still recycled and
                    // a reply is still sent. Keys put before the failure stay in the bundle, for
                    // example boxes and texts without translations.
                    outcome = new FailureResult2(throwable2);
                }
                Throwable throwable3 = ResultUnwrapper.errorOf(outcome);
                if (throwable3 != null) {
                    Context errorContext = Diagnostics.appContext;
                    String errorDetail2 = "PDDE";
                    Diagnostics.writeEntry('E', errorDetail2, "ошибка резки", throwable3);
                    Log.e(errorDetail2, "ошибка резки", throwable3);
                }
                // The task frees the page bitmap here, so callers must not use it after posting
                // the task.
                bulkPage.recycle();
                // Code 9 is sent on success and on failure alike.
                engineService.sendReply(replyTo, requestId, 9, bundle);
                return;
            default:
                EngineService engineService2 = this.service;
                String obj = (String) this.extra;
                Messenger replyTo2 = this.replyTo;
                int requestId2 = this.requestId;
                String text = (String) this.payload;
                int topInsetPx1 = this.index;
                Regex regex2 = EngineService.CJK_PATTERN;
                String draftString = null;
                // When drafts are disabled, no translation is attempted and the result stays null.
                if (!DraftStore.isEnabled(engineService2)) {
                    errorDetail = null;
                } else {
                    Object translatedDraft = null;
                    try {
                        // Any key other than primary selects the second translator.
                        LifecycleCloseable draftTranslator = obj.equals("primary") ? engineService2.getPrimaryTranslator() : engineService2.getSecondTranslator();
                        ModelDownloadOptions sink2 = new ModelDownloadOptions();
                        TranslatorImpl draftResultHolder = (TranslatorImpl) draftTranslator;
                        Dispatcher2 mainThreadExecutor = Dispatcher2.INSTANCE;
                        DictionarySuggestionHelper cof = new DictionarySuggestionHelper(draftResultHolder, sink2, (byte) 19);
                        // Wait for the translator's pending task, then translate the text.
                        OcrResult ofTranslation = draftResultHolder.f;
                        OcrResult rememberedTrait = new OcrResult();
                        ExecutorListenerAdapter listenerTaskExecutor = new ExecutorListenerAdapter(mainThreadExecutor, cof, rememberedTrait, (byte) 0);

                        // The listener is queued on the translator's pending work and flushed.
                        // await then waits on rememberedTrait with a limit of 20, before c(text)
                        // is resolved through FutureUtil.get.
                        ofTranslation.pending.enqueue(listenerTaskExecutor);
                        ofTranslation.flush();
                        FutureUtil.await(rememberedTrait, 20L);
                        translatedDraft = (String) FutureUtil.get(draftResultHolder.c(text));
                    } catch (Throwable badTranslatedDraftResult) {
                        translatedDraft = new FailureResult2(badTranslatedDraftResult);
                    }
                    // A failed draft is logged as a warning with the language key and only the
                    // exception's class name, without a stack trace.
                    Throwable draftThrowable = ResultUnwrapper.errorOf(translatedDraft);
                    if (draftThrowable != null) {
                        Context draftContext = Diagnostics.appContext;
                        StringBuilder draftErrorBuilder = new StringBuilder();
                        draftErrorBuilder.append("черновик (");
                        draftErrorBuilder.append(obj);
                        draftErrorBuilder.append(") не получился: ");
                        draftErrorBuilder.append(draftThrowable.getClass().getSimpleName());
                        String messageString = draftErrorBuilder.toString();
                        String errorDetail2 = "PDDE";
                        Diagnostics.writeEntry('W', errorDetail2, messageString, (Throwable) null);
                        Log.w(errorDetail2, messageString, (Throwable) null);
                    }
                    // errorDetail ends up holding the translated text, or null when drafting is
                    // off or has failed.
                    errorDetail = (String) (translatedDraft instanceof FailureResult2 ? null : translatedDraft);
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("index", topInsetPx1);
                bundle1.putString("lang", obj);
                if (errorDetail != null) {
                    bundle1.putString("text", errorDetail);
                } else {
                    // A missing primary draft ends the task without any reply.
                    if (obj.equals("primary")) {
                        return;
                    }
                    BooleanProvider baseDirFactory2 = DownloadFiles.INSTANCE;
                    // The error carries a message in the UI language only when the base model file
                    // is missing; otherwise draftString, which is null, is stored.
                    bundle1.putString("error", !DownloadFiles.resolve(engineService2, DownloadFiles.BASE).exists()
                            ? UiLanguageHelper.pickByUiLanguage(engineService2, "Нет перевода на второй язык: черновик недоступен без сети, базовой модели нет. Скачайте модели в настройках.", "No translation into the second language: the draft needs the internet and there is no base model. Download the models in Settings.")
                            : draftString);
                }
                // Trace: second language, draft failed, base model present, so neither text nor
                // error is set and no reply goes out. With a draft, code 4 is sent carrying index,
                // lang and text.
                if (bundle1.getString("text") != null || bundle1.getString("error") != null) {
                    engineService2.sendReply(replyTo2, requestId2, 4, bundle1);
                    return;
                }
                return;
        }
    }
}
