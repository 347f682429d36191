/*
 * Runs one text-reading request: it starts ML Kit's quick recognizer, then runs the exact
 * OcrEngine on the same bitmap. When the exact read succeeds, adjacent exact boxes on one row are
 * merged. Quick-read lines with enough CJK characters that the exact boxes do not already cover
 * are added to them. The boxes below bottomLimit then go to EngineService.translateBlocks,
 * together with any boxes that read as plain prices. When the exact read fails, the service
 * instead replies with code 5 and an error text. Each stage wraps its own failure in FailedResult,
 * so a failing quick recognizer falls back to an empty list instead of ending the task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.vision.text.internal.zzn;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import local.pddassistant.EngineService;
import local.pddassistant.Llm;

/**
 * Точное чтение плюс добор строк быстрым чтением ML Kit.
 */
public final class OcrReadTask implements Runnable {
    public final EngineService engine;
    public final Bitmap bitmap;
    public final int requestId;
    public final Messenger replyTo;
    /**
     * Request start time, used only for the total elapsed time in the summary log.
     */
    public final long startTime;
    /**
     * Only boxes whose bounds.bottom is greater than this value are sent for translation or
     * checked as prices.
     */
    public final int bottomLimit;

    public OcrReadTask(int requestId, int bottomLimit, long startTime, Bitmap bitmap, Messenger replyTo, EngineService engine) {

        this.engine = engine;
        this.bitmap = bitmap;
        this.requestId = requestId;
        this.replyTo = replyTo;
        this.startTime = startTime;
        this.bottomLimit = bottomLimit;
    }

    @Override public final void run() {
        EngineService engine2 = engine;
        Bitmap bitmap2 = bitmap;
        int requestId2 = requestId;
        Messenger replyTo2 = replyTo;
        long startTime2 = startTime;
        int bottomLimit2 = bottomLimit;
        Regex cjkPattern = EngineService.CJK_PATTERN;
        List<?> results = EmptyItems.INSTANCE;

        Object quickAttempt;
        try {
            // The quick recognition is started before the exact read and only awaited later; if
            // starting it throws, quickTask stays null and the supplement step starts a new one.
            quickAttempt = ((zzn) engine2.textRecognizerLazy.get()).u(ImageInput.fromBitmap(bitmap2));
        } catch (Throwable th) {
            quickAttempt = new FailedResult(th);
        }
        OcrResult quickTask = (OcrResult) (quickAttempt instanceof FailedResult ? null : quickAttempt);

        Object exactAttempt;
        try {
            // The exact engine is created once, with the pinned core count, and kept on the
            // service, so only the first request pays and logs the load time.
            if (engine2.configHolder == null) {
                int pinCores = Llm.instance.pinCores();
                long elapsedTime = SystemClock.elapsedRealtime();
                engine2.configHolder = new OcrEngine(engine2, pinCores);
                Context appContext = Diagnostics.appContext;
                Diagnostics.info("PDDE",
                        "точное чтение загружено за " + (SystemClock.elapsedRealtime() - elapsedTime) + " мс, потоков " + pinCores);
            }
            OcrEngine ocrEngine = engine2.configHolder;
            exactAttempt = ocrEngine.recognize(bitmap2);
        } catch (Throwable th) {
            exactAttempt = new FailedResult(th);
        }

        long start2 = SystemClock.elapsedRealtime();
        boolean exactFailed = exactAttempt instanceof FailedResult;
        List<?> results2;
        // Quick-read lines are added only after a successful exact read, because the exact boxes
        // decide which quick lines are new.
        if (!exactFailed) {
            Object fastResult;
            try {
                OcrResult task = quickTask;
                if (task == null) {
                    task = ((zzn) engine2.textRecognizerLazy.get()).u(ImageInput.fromBitmap(bitmap2));
                }
                // Waits for the quick result with timeout 5; a timeout or any other failure lands
                // in the catch below and leaves no supplement lines.
                Iterable<?> blocks = Collections.unmodifiableList(((TextBlockList) FutureUtil.getWithTimeout(task, 5L)).blocks);
                ArrayList<Object> rawLines = new ArrayList<>();
                for (LayoutBlock region : (Iterable<LayoutBlock>) blocks) {
                    AbstractList regionLines;
                    // Each block's items are read while holding that block's lock.
                    synchronized (region) {
                        regionLines = region.items;
                    }
                    ListHelpers.addAll(regionLines, rawLines);
                }
                ArrayList<Object> lines = new ArrayList<>();
                int rawSize = rawLines.size();
                for (int index = 0; index < rawSize; index++) {
                    TextLine line = (TextLine) rawLines.get(index);
                    // Each quick line is turned into Entry boxes by detectTextBlocks against the
                    // bitmap before filtering.
                    ListHelpers.addAll(EngineService.detectTextBlocks(line, bitmap2), lines);
                }

                ThrowUtils.rethrowFailure(exactAttempt);
                Iterable<Entry> detectedBlocks = (Iterable<Entry>) exactAttempt;
                // These are the rectangles of every exact box; a quick line that overlaps them by
                // a ratio of 0.3 or more counts as already read.
                ArrayList<Rect> excludedRects = new ArrayList<>(CollectionSizes.sizeOf(detectedBlocks));
                for (Entry block : detectedBlocks) {
                    excludedRects.add(block.bounds);
                }

                // из быстрого чтения берутся строки с иероглифами, которых нет в точном
                ArrayList<Object> fastLines = new ArrayList<>();
                int size = lines.size();
                for (int index = 0; index < size; index++) {
                    Object line = lines.get(index);
                    Entry block = (Entry) line;
                    String lineText = block.text;
                    int cjkCount = 0;
                    for (int charIndex = 0; charIndex < lineText.length(); charIndex++) {
                        char c = lineText.charAt(charIndex);
                        // Counts characters from U+3400 up to U+9FFF as CJK.
                        if ('\u3400' <= c && c < '\ua000') {
                            cjkCount++;
                        }
                    }
                    if (EngineService.overlapRatio(block.bounds, excludedRects) < 0.3F && cjkCount >= 2) {
                        String text = block.text;
                        int latinCount = 0;
                        for (int charIndex = 0; charIndex < text.length(); charIndex++) {
                            char c = text.charAt(charIndex);
                            // '[' follows 'Z' and '{' follows 'z', so this counts ASCII Latin
                            // letters only.
                            if ('A' <= c && c < '[' || 'a' <= c && c < '{') {
                                latinCount++;
                            }
                        }
                        // Example: a line with 3 CJK characters and 1 Latin letter is kept, while
                        // one with 2 CJK characters and 5 Latin letters is dropped.
                        if (latinCount <= cjkCount) {
                            fastLines.add(line);
                        }
                    }
                }
                fastResult = fastLines;
            } catch (Throwable th) {
                fastResult = new FailedResult(th);
            }
            // Any failure in the supplement step falls back to the shared empty list and does not
            // affect the exact result.
            results2 = (List<?>) (fastResult instanceof FailedResult ? results : fastResult);
        } else {
            results2 = results;
        }

        long elapsedFast = SystemClock.elapsedRealtime() - start2;
        // The bitmap is released here, so nothing after this line may read bitmap2.
        bitmap2.recycle();

        // A failed exact read is logged and reported as reply code 5 with a prefix in the UI
        // language; a null exception message is appended as the text "null".
        Throwable error = ResultUnwrapper.getError(exactAttempt);
        if (error != null) {
            Context appContext = Diagnostics.appContext;
            Diagnostics.recordException('E', "PDDE", "ошибка точного чтения", error);
            Log.e("PDDE", "ошибка точного чтения", error);

            Bundle errorBundle = new Bundle();
            String prefixRu = "Не удалось прочитать текст: ";
            String prefixEn = "Could not read the text: ";
            String errorPrefix = UiLanguageHelper.pickByUiLanguage(engine2, prefixRu, prefixEn);
            String errorMessage = error.getMessage();
            errorBundle.putString("text", new StringBuilder(errorPrefix).append(errorMessage).toString());
            engine2.sendReply(replyTo2, requestId2, 5, errorBundle);
        }

        // Merging and translation run only with a successful exact result; after a failure, only
        // the error reply above is sent.
        List<?> successList = (List<?>) (exactFailed ? null : exactAttempt);
        if (successList != null) {
            // соседние рамки на одной строке склеиваются в одну
            ArrayList<Entry> outer = new ArrayList<>();
            // The loop below can only join a box to the last box in the output list, so merging
            // depends on this sort order over the three combined keys.
            List<Entry> sorted = (List<Entry>) CollectionUtils.sortedBy(successList,
                    FunctionUtils.combine(new DispatchFunction2((byte) 8), new DispatchFunction2((byte) 9),
                            new DispatchFunction2((byte) 10)));
            for (Entry box : sorted) {
                Entry previous = (Entry) CollectionUtils.lastOrNull(outer);
                if (previous != null) {
                    String previousText = previous.text;
                    Rect previousBounds = previous.bounds;
                    int top = previousBounds.top;
                    Rect bounds = box.bounds;
                    String text = box.text;
                    // Boxes merge only when they share the exact same top and bottom edges, the
                    // new box starts at or right of the previous right edge, the gap is at most
                    // 1.5 times its height, and canMergeLines accepts the two texts.
                    if (top == bounds.top && previousBounds.bottom == bounds.bottom) {
                        int left = bounds.left;
                        int right = previousBounds.right;
                        // Example: previous (10,100)-(60,120) and next (80,100)-(120,120) have
                        // height 20 and gap 20, which is at most 30, so they become
                        // (10,100)-(120,120); if the next box started at 100, the gap of 40 would
                        // exceed 30 and it would stay separate.
                        if (left >= right && left - right <= bounds.height() * 1.5F && EngineService.canMergeLines(previousText, text)) {
                            int last = outer.size() - 1;
                            String mergedText = EngineService.joinText(previousText, text);
                            Rect rect = new Rect(previousBounds);
                            rect.union(box.bounds);
                            // The merged box replaces the last output entry, so a third adjacent
                            // box can keep extending it.
                            outer.set(last, new Entry(mergedText, rect));
                            continue;
                        }
                    }
                }
                outer.add(box);
            }

            // Exact boxes come first, followed by the CJK lines added from the quick read.
            ArrayList<?> candidates = CollectionUtils.plus(outer, results2);
            ArrayList boundingBoxes = new ArrayList();
            int size = candidates.size();
            for (int index = 0; index < size; index++) {
                Object item = candidates.get(index);
                Entry box = (Entry) item;
                // shouldKeepLine filters translation candidates only; the price check further down
                // does not use it.
                if (box.bounds.bottom > bottomLimit2 && EngineService.shouldKeepLine(box.text)) {
                    boundingBoxes.add(item);
                }
            }

            // This debug list is filtered by shouldKeepLine but not by bottomLimit, so it can name
            // lines that were not sent.
            if (!results2.isEmpty()) {
                Context appContext = Diagnostics.appContext;
                ArrayList<Object> added = new ArrayList<>();
                Iterator<?> iterator = results2.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (EngineService.shouldKeepLine(((Entry) item).text)) {
                        added.add(item);
                    }
                }
                ArrayList<String> addedTexts = new ArrayList<>(CollectionSizes.sizeOf(added));
                int addedSize = added.size();
                for (int index = 0; index < addedSize; index++) {
                    addedTexts.add(((Entry) added.get(index)).text);
                }
                Diagnostics.debug("PDDE", "добавлено из быстрого чтения: " + addedTexts);
            }

            // configHolder is set at this point because the exact engine ran successfully; its
            // stage timings feed the summary log.
            OcrEngine ocrEngine = engine2.configHolder;
            Context appContext = Diagnostics.appContext;
            Diagnostics.info("PDDE",
                    "" + boundingBoxes.size() + "" + candidates.size()
                    + "" + (SystemClock.elapsedRealtime() - startTime2)
                    + " мс, рамки " + ocrEngine.detectTimeMs + "" + ocrEngine.recognizeTimeMs
                    + " (подготовка " + ocrEngine.inferenceTimeMs
                    + "" + ocrEngine.postprocessTimeMs
                    + "), добор быстрым " + elapsedFast);

            Object quickBoxes;
            // A second, shorter wait (timeout 1) reuses the quick task started at the top, and
            // with no task nothing is added; its lines are taken whole, without detectTextBlocks
            // or the CJK filter.
            if (quickTask == null) {
                quickBoxes = results;
            } else {
                try {
                    Iterable<?> blocks = Collections.unmodifiableList(((TextBlockList) FutureUtil.getWithTimeout(quickTask, 1L)).blocks);
                    ArrayList<Object> rows = new ArrayList<>();
                    for (LayoutBlock region : (Iterable<LayoutBlock>) blocks) {
                        AbstractList regionLines;
                        synchronized (region) {
                            regionLines = region.items;
                        }
                        ListHelpers.addAll(regionLines, rows);
                    }
                    ArrayList<Entry> rowBoxes = new ArrayList<>(CollectionSizes.sizeOf(rows));
                    quickBoxes = rowBoxes;
                    int rowCount = rows.size();
                    for (int index = 0; index < rowCount; index++) {
                        TextLine row = (TextLine) rows.get(index);
                        rowBoxes.add(new Entry(row.text(), (Rect) row.bounds));
                    }
                } catch (Throwable th) {
                    quickBoxes = new FailedResult(th);
                }
            }

            // Price matching covers the translation candidates plus every raw quick line, so a
            // price line dropped by the CJK filter can still be found.
            ArrayList<?> allBoxes = CollectionUtils.plus(candidates, (Iterable<?>) (quickBoxes instanceof FailedResult ? results : quickBoxes));
            ArrayList priceLabels = new ArrayList();
            int allSize = allBoxes.size();
            for (int index = 0; index < allSize; index++) {
                Object item = allBoxes.get(index);
                Entry box = (Entry) item;
                if (box.bounds.bottom > bottomLimit2) {
                    List<?> rules = PriceLabelRules.rules;
                    String text = box.text;
                    Regex pattern = PriceLabelRules.plainPricePattern;
                    String normalized = PriceLabelRules.normalizeText(text);
                    // The normalized text must match plainPricePattern as a whole, not merely
                    // contain a price.
                    if (((Pattern) pattern.pattern).matcher(normalized).matches()) {
                        priceLabels.add(item);
                    }
                }
            }
            // Passes the translation boxes and the price boxes along with the request id and reply
            // target.
            engine2.translateBlocks(boundingBoxes, requestId2, replyTo2, priceLabels);
        }
    }
}
