/*
 * Runs as a bound service that takes screenshot requests from the main process through a
 * Messenger, finds text on them and replies with block boxes, source texts and translations. A
 * screenshot becomes a Bitmap and is rejected if it is unreadable or nearly black. It is then read
 * either on ocrExecutor or by the lazily created recognizer, whose listeners carry the work on.
 * Recognized blocks reach translateBlocks, which splits, merges, cleans and translates them,
 * matches price borders, replies, and passes untranslated blocks to resultExecutor. Every request
 * overwrites latestId, and sendReply drops replies for older ids.
 */
package local.pddassistant;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import com.google.mlkit.vision.text.internal.zzn;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ArrayUtils;
import unnamed.BitmapBlockFilter;
import unnamed.CollectionSizes;
import unnamed.OcrSuccessListener;
import unnamed.OcrFailureListener;
import unnamed.OcrResult;
import unnamed.ConfigSupplier;
import unnamed.OcrTranslateTask;
import unnamed.TextNormalizer;
import unnamed.Pair;
import unnamed.CollectionUtils;
import unnamed.MergedBlock;
import unnamed.SchemaBuilder;
import unnamed.DnsFetcher;
import unnamed.OcrEngine;
import unnamed.LifecycleCloseable;
import unnamed.EntryKeyMapper;
import unnamed.Diagnostics;
import unnamed.TextBlockInfo;
import unnamed.IndexedItem;
import unnamed.TextLine;
import unnamed.DispatchFunction2;
import unnamed.SortedIterable;
import unnamed.TextElement;
import unnamed.EmptyList;
import unnamed.PriceLabelRules;
import unnamed.CharUtils;
import unnamed.ImageInput;
import unnamed.OcrEngineHolder;
import unnamed.Regex;
import unnamed.LanguagePrefs;
import unnamed.PromoTextFormatter;
import unnamed.ApkSplitEntry;
import unnamed.DownloadFiles;
import unnamed.BooleanProvider;
import unnamed.IntRangeIterator;
import unnamed.AbstractAccessor;
import unnamed.T5OnnxTranslator;
import unnamed.UiLanguageHelper;
import unnamed.ObjectUtils;
import unnamed.ModelKind;
import unnamed.PrefsStore;
import unnamed.StringUtils;
import unnamed.Unit;
import unnamed.Entry;
import unnamed.DraftStore;
import unnamed.TranslationCacheTask;
import unnamed.Dispatcher;
import unnamed.Executor2;
import unnamed.MessageHandler;
import unnamed.Services;
import unnamed.BitmapSplitUtils;
import unnamed.FailureResult2;
import unnamed.OcrReadTask;
import unnamed.ResultUnwrapper;
import unnamed.CollectionUtils3;

/**
 * Сервис распознавания и перевода текста на снимках экрана. Главный процесс общается
 * с ним сообщениями через Messenger.
 */
public class EngineService extends Service {

    // Иероглифы CJK
    public static final Regex CJK_PATTERN = new Regex("[\u4e00-\u9fff]");

    /**
     * A single thread, so the background tasks started by translateBlocks after each reply run one
     * at a time, in the order they were queued.
     */
    public final ExecutorService resultExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService workerExecutor = Executors.newSingleThreadExecutor();
    public final AtomicInteger requestCounter = new AtomicInteger(0);

    public OcrEngine configHolder;

    /**
     * A single thread shared by accurate-mode OCR and box requests, so at most one such read runs
     * at once and reads run in arrival order.
     */
    public final ExecutorService ocrExecutor = Executors.newSingleThreadExecutor();

    public volatile T5OnnxTranslator engineConfig;

    public String lastText;

    // Распознаватель текста и переводчик создаются при первом обращении.
    public final BooleanProvider textRecognizerLazy =
            new BooleanProvider(new ConfigSupplier((byte) 5));
    /**
     * Built on the first get(); translationEngine() casts what it returns to PromoTextFormatter.
     */
    public final BooleanProvider translatorLazy =
            new BooleanProvider(new DnsFetcher(this, (byte) 2));

    // Id последнего запроса: ответы на более старые запросы не отправляются.
    public final java.util.concurrent.atomic.AtomicInteger latestId = new java.util.concurrent.atomic.AtomicInteger(0);
    /** The same counter as latestId, under the name the request tasks read. */
    public final java.util.concurrent.atomic.AtomicInteger latestRequestId = latestId;

    // Переводчики на основной и второй язык вместе с языком, под который созданы.
    public Pair primaryTranslator;
    /**
     * Pair.first holds the language code the translator was built for, and Pair.second holds the
     * LifecycleCloseable translator itself; primaryTranslator uses the same layout.
     */
    public Pair secondTranslator;

    // Флаг pro из последнего запроса.
    public volatile boolean proMode = true;

    /** Переводчик на основной язык; прежний закрывается, если язык сменился. */
    public final synchronized LifecycleCloseable primaryTranslator() {
        // The language is read again on every call, so a changed setting takes effect on the next
        // request. The method is synchronized so two threads cannot both close and rebuild the
        // cached translator.
        String target = LanguagePrefs.getLanguage(this, "primary");
        if (primaryTranslator != null) {
            // If the cached translator was built for the same language, it is reused. Otherwise it
            // is closed before a new one replaces it in the field, so no translator is left open
            // without a reference.
            if (ObjectUtils.equal((String) primaryTranslator.first, target)) return (LifecycleCloseable) primaryTranslator.second;
            ((LifecycleCloseable) primaryTranslator.second).close();
        }
        // The new translator is stored together with its language; the next call compares against
        // that language.
        TranslatorImpl t = DraftStore.createTranslator(target);
        primaryTranslator = new Pair(target, t);
        return t;
    }

    /**
     * Returns the same lazily built formatter on every call. translateBlocks calls this once per
     * block and again in the pro check, so only the first call pays the cost of creating it.
     */
    public final PromoTextFormatter getTranslationEngine() {
        return translationEngine();
    }

    public final LifecycleCloseable getPrimaryTranslator() {
        return primaryTranslator();
    }

    public final LifecycleCloseable getSecondTranslator() {
        return secondTranslator();
    }

    public final Bundle buildStatusBundle() {
        return draftStatusBundle();
    }

    public final PromoTextFormatter translationEngine() {
        return (PromoTextFormatter) translatorLazy.get();
    }

    /** Переводчик на второй язык; прежний закрывается, если язык сменился. */
    public final synchronized LifecycleCloseable secondTranslator() {
        // Works like primaryTranslator, but reads the "second" language setting and caches in
        // secondTranslator.
        String target = LanguagePrefs.getLanguage(this, "second");
        if (secondTranslator != null) {
            if (ObjectUtils.equal((String) secondTranslator.first, target)) return (LifecycleCloseable) secondTranslator.second;
            ((LifecycleCloseable) secondTranslator.second).close();
        }
        TranslatorImpl t = DraftStore.createTranslator(target);
        secondTranslator = new Pair(target, t);
        return t;
    }

    /** Ответ о недоступном черновике: текст с причиной или null, если включённая модель есть. */
    public final Bundle draftStatusBundle() {
        // The bundle always reports draft_failed. Its text explains why, and is null when an
        // enabled model file is present.
        Bundle r = new Bundle();
        ApkSplitEntry baseEntry = DownloadFiles.baseEntry;
        // BASE wins when its model file exists and use_base reads 1. ENHANCED is checked only
        // after that, under the same rule with use_enhanced. When neither holds, readyKind is
        // null.
        ModelKind readyKind = DownloadFiles.modelFile(this, baseEntry).exists()
                && PrefsStore.readIntPref(1, this, "use_base") == 1 ? ModelKind.BASE
                : DownloadFiles.modelFile(this, DownloadFiles.enhancedEntry).exists()
                && PrefsStore.readIntPref(1, this, "use_enhanced") == 1 ? ModelKind.ENHANCED : null;
        // The flag is set whether or not a model is ready. The client tells the cases apart by
        // whether "text" is null.
        r.putBoolean("draft_failed", true);
        // The cases are tried in order. A ready model gives null text. With the draft off and some
        // model file present, the message says everything is turned off. With the draft off and no
        // files, it says to download. With the draft on but no files, it says there are no models.
        // Otherwise the draft is unavailable and the models are disabled. Each message is chosen
        // by the UI language.
        r.putString("text", readyKind != null ? null
                : (!DraftStore.isDraftEnabled(this)
                        && (DownloadFiles.modelFile(this, baseEntry).exists()
                        || DownloadFiles.modelFile(this, DownloadFiles.enhancedEntry).exists()))
                ? UiLanguageHelper.pickByUiLanguage(this,
                "Черновик и модели выключены в настройках. Включите черновик или модель.",
                "The draft and the models are turned off in Settings. Turn on the draft or a model.")
                : !DraftStore.isDraftEnabled(this)
                ? UiLanguageHelper.pickByUiLanguage(this,
                "Черновик выключен, а моделей перевода нет. Скачайте их в настройках или включите черновик.",
                "The draft is off and there are no translation models. "
                        + "Download them in Settings or turn on the draft.")
                : (!DownloadFiles.modelFile(this, baseEntry).exists()
                && !DownloadFiles.modelFile(this, DownloadFiles.enhancedEntry).exists())
                ? UiLanguageHelper.pickByUiLanguage(this,
                "Нет моделей перевода. Скачайте их в настройках или загрузите из файла.",
                "No translation models. Download them in Settings or load them from a file.")
                : UiLanguageHelper.pickByUiLanguage(this,
                "Черновик недоступен, а модели выключены в настройках. Включите базовую или расширенную модель.",
                "The draft is unavailable and the models are turned off in Settings. "
                        + "Turn on the base or extended model."));
        return r;
    }

    /**
     * Чистит текст блока. Возвращает null, если очищенный текст отличается от исходного
     * и в нём не осталось иероглифов.
     */
    public static Entry normalizeBlock(Entry entry) {
        // The two regex replacements run first, each with its own callback. The result is kept as
        // "replaced" so later steps can tell whether only this pass changed the text.
        Regex mark = TextNormalizer.markRegex;
        String raw = entry.text;
        Rect bounds = entry.bounds;
        String replaced = TextNormalizer.replaceRegex2.replace(
                TextNormalizer.replaceRegex1.replace(raw, new DispatchFunction2((byte) 12)),
                new DispatchFunction2((byte) 13));
        String cleaned = StringUtils.trim(replaced).toString();
        // Одиночный знак, похожий на рамку или черту, отбрасывается целиком.
        String normalized = cleaned.length() != 1 || !StringUtils.containsChar("\u4e09\u76ee\u65e5\u66f0\u53e3\u56d7\u56de\u7530\u56fd\u5182\u51f5\u531a\u5186\u4e96\u3013\u5341\u4e30\u54c1\u5415\u76bf\u4e98\u65e6", cleaned.charAt(0)) ? StringUtils.trim(TextNormalizer.trailingRegex.replaceAll(mark.replaceAll(TextNormalizer.whitespaceRegex.replaceAll(cleaned, ""), ""), "")).toString() : "";
        // The same Entry instance is returned when nothing changed. Callers get a new Entry only
        // when the text differs.
        if (ObjectUtils.equal(normalized, entry.text)) return entry;
        // If only the replacement pass changed the text, it is kept even without CJK characters.
        if (ObjectUtils.equal(normalized, replaced)) return new Entry(normalized, bounds);
        // Otherwise the block survives only if CJK characters remain. For example, a lone listed
        // character becomes "", which has no CJK and differs from "replaced", so the block is
        // dropped.
        if (CJK_PATTERN.containsMatchIn(normalized)) return new Entry(normalized, bounds);
        return null;
    }

    /** Доля площади rect, покрытая пересечениями с рамками из списка. */
    public static float overlapRatio(Rect rect, ArrayList<Rect> borders) {
        // Area is at least 1, so a zero-size rect gives 0 instead of dividing by zero. Overlaps
        // are summed per border, so borders that overlap each other are counted twice and the
        // ratio can exceed 1. For example, a 10x10 rect with one border over its left half gives
        // 50/100 = 0.5.
        int w = rect.width();
        int area = Math.max(1, rect.height() * w);
        int occupied = 0;
        for (Rect b : borders) {
            int w2 = Math.max(0, Math.min(b.right, rect.right) - Math.max(b.left, rect.left));
            occupied += Math.max(0, Math.min(b.bottom, rect.bottom) - Math.max(b.top, rect.top)) * w2;
        }
        return (float) occupied / area;
    }

    /**
     * Есть ли в строке иероглифы. Строка с единственным иероглифом, без цифр и с тремя
     * и более латинскими буквами не подходит.
     */
    public static boolean shouldKeepLine(String text) {
        // Lines with no CJK character always return false. Two or more CJK characters always keep
        // the line. A single CJK character keeps it only if a digit is present or fewer than three
        // letters lie below U+2E80. For example, "价12" and "A价" are kept, but "Sale价" is not.
        int cjkCount = CollectionUtils3.count(Regex.findAll(CJK_PATTERN, text));
        if (cjkCount != 0) {
            if (cjkCount > 1) {
                return true;
            }
            for (int i = 0; i < text.length(); i++) {
                if (Character.isDigit(text.charAt(i))) return true;
            }
            int latinCount = 0;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Character.isLetter(c) && c < '\u2e80') latinCount++;
            }
            if (latinCount < 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty base returns add unchanged. Otherwise a space is inserted only when the last char
     * of base and the first char of add are both below U+2E80. For example, "Hello" + "world"
     * gives "Hello world", while "价格" + "12" gives "价格12".
     */
    public static String joinText(String base, String add) {
        if (base.length() == 0) return add;
        if (base.length() == 0) throw new NoSuchElementException("Char sequence is empty.");
        return (base.charAt(base.length() - 1) < '\u2e80' && StringUtils.first(add) < '\u2e80') ? SchemaBuilder.joinWith(base, " ", add) : SchemaBuilder.concat(base, add);
    }

    /** Можно ли склеить две соседние строки в одну фразу. */
    public static boolean canMergeLines(String base, String add) {
        // A semicolon anywhere in base, in either of its two forms, or one at the start of add,
        // forbids merging. Such lines are treated as separate list items.
        if (StringUtils.contains(StringUtils.trimEnd(base).toString(), '\uff1b')) return false;
        if (StringUtils.contains(StringUtils.trimEnd(base).toString(), ';')) return false;
        String startChar2 = StringUtils.trimStart(add).toString();
        if (startChar2.length() > 0 && CharUtils.equalsChar(startChar2.charAt(0), '\uff1b', false)) return false;
        String startChar3 = StringUtils.trimStart(add).toString();
        if (startChar3.length() > 0 && CharUtils.equalsChar(startChar3.charAt(0), ';', false)) return false;
        // Short sides with fewer than two CJK characters always merge. Only lines with at least
        // two CJK characters on both sides reach the punctuation checks below.
        if (CollectionUtils3.count(Regex.findAll(CJK_PATTERN, base)) < 2) return true;
        if (CollectionUtils3.count(Regex.findAll(CJK_PATTERN, add)) < 2) return true;
        String trimmedBase = StringUtils.trimEnd(base).toString();
        Character endChar = trimmedBase.length() == 0 ? null : trimmedBase.charAt(trimmedBase.length() - 1);
        if (endChar == null) return true;
        Character startChar = StringUtils.firstCharOrNull(StringUtils.trimStart(add).toString());
        if (startChar == null) return true;
        return StringUtils.containsChar("\uff0c,\u3002.\uff1f?\uff01!\uff1a:\u3001\u2026\uff08(\u300c\u300e\u3010\u300a\u201c\"\u2018", endChar)
                || StringUtils.containsChar("\uff09)\u300d\u300f\u3011\u300b\u201d\"\u2019\uff0c,\u3002.\uff1f?\uff01!\uff1a:\u3001\u2026\uff08(\u300c\u300e\u300a\u201c\"\u2018", startChar)
                || (StringUtils.containsChar("\uff09)\u300d\u300f\u3011\u300b\u201d\"\u2019", endChar) && startChar != '\u3010');
    }

    /**
     * Раскладывает элементы строки OCR по столбцам изображения, собирает текст каждого
     * столбца и склеивает соседние столбцы, если текст продолжается.
     */
    public static List<Entry> detectTextBlocks(TextLine line, Bitmap bitmap) {
        // The line box is clipped to the bitmap in the copy "safe". If it lies fully outside,
        // intersect fails and no blocks are returned.
        Rect lineBounds = (Rect) line.bounds;
        Rect safe = new Rect(lineBounds);
        if (!safe.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return EmptyList.INSTANCE;
        }

        Iterable lineBlocks;
        // The block list is read under the line's lock and the items under each block's lock, so
        // the snapshot is taken while those objects cannot change.
        synchronized (line) {
            lineBlocks = line.blocks;
        }
        ArrayList<Pair> elements = new ArrayList<>();
        for (TextBlockInfo block : (Iterable<TextBlockInfo>) lineBlocks) {
            Iterable items;
            synchronized (block) {
                items = block.items;
            }
            ArrayList<Object> blockItems = new ArrayList<>();
            for (Object item : items) {
                blockItems.add(item);
            }
            // A block with element items contributes each element with its own bounds. A block
            // without items contributes its whole text and bounds as one piece.
            if (!blockItems.isEmpty()) {
                for (Object item : blockItems) {
                    TextElement element = (TextElement) item;
                    elements.add(new Pair(element.text(), (Rect) element.bounds));
                }
            } else {
                elements.add(new Pair(block.text(), (Rect) block.bounds));
            }
        }
        List sortedElements = CollectionUtils.sorted(elements, new EntryKeyMapper((byte) 3));

        // With fewer than two pieces, column splitting is pointless. The whole trimmed line text
        // is returned with the original unclipped line bounds.
        if (sortedElements.size() < 2) {
            return ArrayUtils.singletonList(
                    new Entry(StringUtils.trim(line.text()).toString(), lineBounds));
        }

        // Columns are found only inside the clipped rect. Fewer than two columns falls back to the
        // single-entry result above.
        List<Rect> columns = BitmapSplitUtils.splitIntoColumns(bitmap, safe, 0.5f);
        if (columns.size() < 2) {
            return ArrayUtils.singletonList(
                    new Entry(StringUtils.trim(line.text()).toString(), lineBounds));
        }

        // Group i collects the pieces assigned to column i, so both lists share indices.
        ArrayList<ArrayList<Pair>> columnGroups =
                new ArrayList<>(CollectionSizes.sizeOrDefault(columns));
        for (Rect col : columns) {
            columnGroups.add(new ArrayList<>());
        }

        // Каждый элемент уходит в столбец, с которым у него наибольшее перекрытие по ширине.
        for (Pair item : (List<Pair>) sortedElements) {
            Object best = null;
            IntRangeIterator indices = (IntRangeIterator) ArrayUtils.indicesOf(columns).iterator();
            if (indices.hasNext) {
                best = indices.next();
                if (indices.hasNext) {
                    Rect overlap = new Rect((Rect) item.second);
                    int bestWidth = overlap.intersect(columns.get(((Number) best).intValue())) ? overlap.width() : 0;
                    do {
                        Object candidate = indices.next();
                        Rect candidateOverlap = new Rect((Rect) item.second);
                        int width = candidateOverlap.intersect(columns.get(((Number) candidate).intValue())) ? candidateOverlap.width() : 0;
                        if (bestWidth < width) {
                            best = candidate;
                            bestWidth = width;
                        }
                    } while (indices.hasNext);
                }
            }
            Integer col = (Integer) best;
            // best is null only when there are no columns. The check above guarantees at least
            // two, so every piece lands in a group.
            if (col != null) {
                columnGroups.get(col).add(item);
            }
        }

        // Pieces of each column are joined in their sorted order. Columns whose joined text is
        // blank are skipped, and each block takes the column rect as its bounds rather than the
        // pieces' own bounds.
        ArrayList<Entry> blocks = new ArrayList<>();
        IntRangeIterator columnIndices = (IntRangeIterator) ArrayUtils.indicesOf(columns).iterator();
        while (columnIndices.hasNext) {
            int col = columnIndices.nextInt();
            List<Pair> group = columnGroups.get(col);
            String text = "";
            for (Pair item : group) {
                text = joinText(text, (String) item.first);
            }
            String groupText = StringUtils.trim(text).toString();
            Entry block = groupText.length() == 0 ? null : new Entry(groupText, columns.get(col));
            if (block != null) blocks.add(block);
        }
        // Blocks are folded left to right. A block that continues the previous text, by
        // canMergeLines, is appended to it and the bounds are united; any other block starts a new
        // entry.
        ArrayList<Entry> merged = new ArrayList<>();
        for (Entry block : blocks) {
            Entry last = (Entry) CollectionUtils.lastOrNull(merged);
            if (last != null && canMergeLines(last.text, block.text)) {
                String joined = joinText(last.text, block.text);
                Rect union = new Rect(last.bounds);
                union.union(block.bounds);
                merged.set(merged.size() - 1, new Entry(joined, union));
            } else {
                merged.add(block);
            }
        }
        return merged;
    }

    /**
     * The handler runs on the main looper, so incoming requests are handled one after another on
     * the main thread. Every bound client shares this single messenger.
     */
    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), new MessageHandler(this, (byte) 0)));

    @Override
    public final IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        // Download state is initialized before the base onCreate and before the shared Services
        // setup.
        DownloadFiles.initialize(this);
        super.onCreate();
        Object lock = Services.lock;
        synchronized (lock) {
            // Services is created at most once per process, guarded by Services.lock.
            if (Services.instance == null) {
                synchronized (lock) {
                    Services.init(this);
                }
            }
        }
    }

    /** После отвязки процесс сервиса завершается; следующая привязка поднимет новый. */
    @Override
    public final boolean onUnbind(Intent intent) {
        Diagnostics.logInfo("PDDE", "отвязан, завершаю процесс");
        // The process ends while unbinding. The return value therefore does not matter; false also
        // means no onRebind is requested.
        android.os.Process.killProcess(android.os.Process.myPid());
        return false;
    }

    public final void handleScreenshotMessage(Message msg) {
        int id = msg.arg1;
        Messenger client = msg.replyTo;
        final Bundle bundle = msg.getData();
        // The class loader is set so the HardwareBuffer parcelable in the bundle can be read.
        bundle.setClassLoader(HardwareBuffer.class.getClassLoader());

        // The id is recorded before any check. Even a request that fails below makes replies to
        // older requests stale in sendReply.
        latestId.set(id);
        // A missing "pro" flag counts as true. translateBlocks reads this field once per frame.
        proMode = bundle.getBoolean("pro", true);

        HardwareBuffer hardwareBuffer = (HardwareBuffer) bundle.getParcelable("buffer");
        // A request without a buffer gets no reply at all.
        if (hardwareBuffer == null) {
            return;
        }
        // The buffer is closed right after conversion, on both the failure and the success path,
        // because only the Bitmap is used afterwards.
        Bitmap screenshot;
        try {
            screenshot = Shots.bufferToBitmap(hardwareBuffer);
        } finally {
            hardwareBuffer.close();
        }
        if (screenshot == null) {
            Bundle data = new Bundle();
            data.putString("text", UiLanguageHelper.pickByUiLanguage(
                    this, "Не удалось прочитать снимок", "Could not read the screenshot"));
            // Reply code 5 carries a message in "text". The protected-screen check below uses the
            // same code.
            sendReply(client, id, 5, data);
            return;
        }

        // Сетка точек 8x16: если все почти чёрные, приложение запретило снимок экрана.
        boolean allBlack = true;
        search:
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 16; j++) {
                int color = screenshot.getPixel(
                        ((i + 1) * screenshot.getWidth()) / 9,
                        ((j + 1) * screenshot.getHeight()) / 17);
                if (Color.red(color) + Color.green(color) + Color.blue(color) > 24) {
                    allBlack = false;
                    break search;
                }
            }
        }
        if (allBlack) {
            Bundle data = new Bundle();
            data.putString("text", UiLanguageHelper.pickByUiLanguage(
                    this,
                    "Экран защищён: приложение не разрешает снимок",
                    "The screen is protected: the app does not allow screenshots"));
            sendReply(client, id, 5, data);
            return;
        }

        // The start time is passed to the OCR tasks below, measured from before recognition
        // begins.
        long start = SystemClock.elapsedRealtime();

        // Для снимка всего экрана учитывается высота строки состояния.
        boolean fullScreen = bundle.getBoolean("screen", true);
        int statusBarHeight = 0;
        if (fullScreen) {
            // The status bar height comes from the system dimension resource. It stays 0 when the
            // resource is missing or the capture is not full screen.
            int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
            }
        }

        // Точный режим распознавания выполняется в отдельном потоке.
        if (ObjectUtils.equal(bundle.getString("ocr"), "accurate")) {
            // Accurate reads are queued on the single OCR thread. The method returns at once and
            // the task sends the reply itself.
            ocrExecutor.execute(new OcrReadTask(id, statusBarHeight, start, screenshot, client, this));
            return;
        }

        // Иначе распознаёт ML Kit, результат приходит в слушатели.
        OcrEngineHolder recognizer = (OcrEngineHolder) textRecognizerLazy.get();
        ImageInput input = ImageInput.fromBitmap(screenshot);
        OcrResult task = ((zzn) recognizer).u(input);

        final int finalStatusBarHeight = statusBarHeight;
        final int finalId = id;

        // The success listener carries everything needed to continue the frame: id, status bar
        // offset, start time, bitmap and reply target.
        OcrSuccessListener complete = new OcrSuccessListener(new BitmapBlockFilter(finalId,
                finalStatusBarHeight, start, screenshot, client, this));

        // Both listeners run on the main dispatcher, the same thread that handles incoming
        // messages.
        Executor executor = Executor2.mainDispatcher;
        task.addOnSuccessListener(executor, complete);
        task.addOnFailureListener(executor, new OcrFailureListener(this, client, finalId));
    }

    public final void handleBoxesRequest(Message msg) {
        int id = msg.arg1;
        Messenger client = msg.replyTo;
        final Bundle inputData = msg.getData();
        inputData.setClassLoader(HardwareBuffer.class.getClassLoader());

        // As with screenshots, the id and pro flag are recorded first, so this request makes
        // earlier ones stale.
        latestId.set(id);
        proMode = inputData.getBoolean("pro", true);

        HardwareBuffer buf = (HardwareBuffer) inputData.getParcelable("buffer");
        // Missing buffer, missing boxes or an unreadable bitmap all return without any reply.
        if (buf == null) return;
        Bitmap full;
        try {
            full = Shots.bufferToBitmap(buf);
        } finally {
            buf.close();
        }

        // The array must hold at least four ints, read as left, top, right, bottom. A shorter
        // array throws.
        int[] coords = inputData.getIntArray("boxes");
        if (coords == null) return;

        Rect regionRel = new Rect(coords[0], coords[1], coords[2], coords[3]);
        // A missing "index" reads as 0.
        int capture = inputData.getInt("index");
        if (full == null) return;

        // Queued on the same single OCR thread as accurate screenshot reads, so the two kinds of
        // work never overlap.
        ocrExecutor.execute(new OcrTranslateTask(this, full, client, id,
                regionRel, capture, (byte) 0));
    }

    /**
     * Переводит распознанные блоки кадра и отправляет ответ. Для блоков, у которых слева
     * найдена рамка с ценой, перевод заменяется сравнением цены. Блоки без перевода
     * передаются дальше в фоновую задачу.
     */
    public final void translateBlocks(ArrayList<Entry> originBlocks, int id,
                                 Messenger client, ArrayList<Entry> promoBorders) {
        // Блоки с «；» или «;» режутся на части; каждой части достаётся доля ширины рамки.
        ArrayList<Entry> splitBlocks = new ArrayList<>();
        // Each delimiter-separated piece gets a horizontal slice of the rect, proportional to its
        // character positions and including its delimiter. For example, "ab;cd" over x 0..100
        // gives "ab" at 0..60 and "cd" at 60..100. Each slice is at least 1 px wide. Empty pieces
        // are skipped, and if all are empty (text ";"), the original block is kept.
        for (Entry b : originBlocks) {
            String bText = b.text;
            Rect r = b.bounds;
            boolean hasDelim = false;
            for (int i = 0; i < bText.length(); i++) {
                char c = bText.charAt(i);
                if (c == (char) 65307 || c == ';') {
                    hasDelim = true;
                    break;
                }
            }
            List<Entry> pieces;
            if (!hasDelim) {
                pieces = ArrayUtils.singletonList(b);
            } else {
                ArrayList<Entry> parts = new ArrayList<>();
                int n = bText.length();
                float w = r.width();
                int start = 0;
                int px;
                for (int i2 = 0; i2 <= n; i2++) {
                    if (i2 == n || bText.charAt(i2) == (char) 65307 || bText.charAt(i2) == ';') {
                        String s = StringUtils.trim(bText.substring(start, i2)).toString();
                        if (s.length() > 0) {
                            px = r.left + (int) (start * w / n);
                            int x2 = r.left + (int) (Math.min(n, i2 + 1) * w / n);
                            parts.add(new Entry(s, new Rect(px, r.top,
                                    Math.max(px + 1, x2), r.bottom)));
                        }
                        start = i2 + 1;
                    }
                }
                pieces = parts;
                if (parts.isEmpty()) pieces = ArrayUtils.singletonList(b);
            }
            CollectionUtils.addAll(pieces, splitBlocks);
        }

        // Строки одного абзаца склеиваются с предыдущей широкой строкой того же отступа.
        // Строки с маркером списка и узкие блоки, у которых рядом в строке есть узкий сосед,
        // остаются отдельными.
        if (splitBlocks.size() >= 2) {
            // Items keep their original index in IndexedItem, so each merged block remembers where
            // its first line came from.
            List order = CollectionUtils.sorted(
                    new SortedIterable(new DnsFetcher(splitBlocks, (byte) 0), (byte) 0), new EntryKeyMapper((byte) 4));

            ArrayList<Entry> sorted = new ArrayList<>(CollectionSizes.sizeOrDefault(order));
            for (IndexedItem tb : (List<IndexedItem>) order) sorted.add((Entry) tb.value);
            // A line starting with one of these characters never joins the line above, though
            // later lines may join it.
            final String BULL = "\u2022\u00b7\u25a0\u25aa\u25cf\u25c6-\u2014*\u00a5\uffe5";

            ArrayList<MergedBlock> merged = new ArrayList<>();
            for (IndexedItem tb : (List<IndexedItem>) order) {
                int orig = tb.index;
                Entry blk = (Entry) tb.value;
                Rect r = blk.bounds;
                String text = blk.text;

                Character c0 = StringUtils.firstCharOrNull(text);
                boolean marker = c0 != null && StringUtils
                        .containsChar(BULL, c0);
                MergedBlock into = null;
                if (!marker) {
                    boolean hasPeer = false;
                    // A box counts as narrow when its width is under 8× its height. A narrow box
                    // has a peer when another narrow box is vertically centred within half its
                    // height and separated horizontally by 0 up to 2× its height. For a height of
                    // 20, that gap is under 40. Boxes with a peer stay separate.
                    if (r.width() < r.height() << 3 && !sorted.isEmpty()) {
                        for (Entry p : sorted) {
                            Rect pr = p.bounds;
                            if (!ObjectUtils.equal(pr, r) && pr.width() < pr.height() << 3
                                    && !(Math.abs(pr.exactCenterY() - r.exactCenterY()) >= r.height() * 0.5f)) {
                                int gap = pr.left > r.right ? pr.left - r.right : r.left - pr.right;
                                if (gap >= 0 && gap < r.height() << 1) {
                                    hasPeer = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!hasPeer) {
                        // Merged blocks are searched from newest to oldest, each compared through
                        // its last line. The first one that fits receives the line.
                        ListIterator<MergedBlock> back = merged.listIterator(merged.size());
                        while (back.hasPrevious()) {
                            MergedBlock t = back.previous();
                            Rect a = t.last;
                            int minH = Math.min(a.height(), r.height());
                            float dx = Math.abs(a.left - r.left);
                            float minHf = minH;
                            // The left edges must differ by less than 0.6× the smaller height, and
                            // the heights by less than 15%.
                            if (dx < 0.6f * minHf
                                    && (float) Math.max(a.height(), r.height()) / Math.max(minH, 1) < 1.15f) {
                                int top = r.top;
                                // The new line must start less than 0.8× the smaller height below
                                // the previous line and below its centre, and the previous line
                                // must be wider than 8× that height. For a height of 20: a gap
                                // under 16 and a width over 160.
                                if (top - a.bottom < 0.8f * minHf && top > a.exactCenterY() && a.width() > minH << 3) {
                                    // Правая граница колонки, к которой принадлежит строка a.
                                    int localRight = a.right;
                                    float ownRight = localRight;
                                    // Boxes with almost the same left edge, within six line
                                    // heights vertically, define the column's right edge.
                                    for (Entry p : sorted) {
                                        Rect pr = p.bounds;
                                        if (Math.abs(pr.left - a.left) < a.height()
                                                && Math.abs(pr.exactCenterY() - a.exactCenterY()) < a.height() * 6) {
                                            localRight = Math.max(localRight, pr.right);
                                        }
                                    }
                                    // The join is accepted only when the previous line reaches
                                    // within 1.2× the smaller height of that right edge, meaning
                                    // it was wrapped, and is wider than 90% of the new line.
                                    if (ownRight > localRight - minHf * 1.2f && a.width() > r.width() * 0.9f) {
                                        into = t;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (into != null) {
                    // A space is added only when both joined characters are ASCII letters or
                    // digits. CJK text and punctuation are joined directly.
                    char lastCh = into.text.isEmpty() ? '\0' : into.text.charAt(into.text.length() - 1);
                    Character firstCh = StringUtils.firstCharOrNull(text);
                    boolean sep = lastCh < 128
                                    && (Character.isLetter(lastCh) || Character.isDigit(lastCh))
                                                && firstCh != null && firstCh < 128
                                                            && (Character.isLetter(firstCh) || Character.isDigit(firstCh));
                    into.text = into.text + (sep ? " " : "") + text;
                    // The bounds grow to the union, but "last" becomes the newly added line, so
                    // the next comparison uses the latest line, not the whole paragraph.
                    into.bounds.union(r);
                    into.last = r;
                } else {
                    merged.add(new MergedBlock(text, new Rect(r), r, orig));
                }
            }
            // Equal sizes mean nothing was merged, so the blocks keep their input order. Otherwise
            // the list is rebuilt from the merged blocks in their sorted order.
            if (merged.size() != splitBlocks.size()) {
                List out = CollectionUtils.sorted(merged, new EntryKeyMapper((byte) 5));
                splitBlocks = new ArrayList<>(CollectionSizes.sizeOrDefault(out));
                for (MergedBlock t : (List<MergedBlock>) out) {
                    splitBlocks.add(new Entry(t.text, t.bounds));
                }
            }
        }

        ArrayList<Entry> cleanedBlocks = new ArrayList<>();
        for (Entry b : splitBlocks) {
            // Blocks for which normalizeBlock returns null are dropped. From here on, every index
            // refers to this cleaned list.
            Entry cleaned = normalizeBlock(b);
            if (cleaned != null) {
                cleanedBlocks.add(cleaned);
            }
        }
        ArrayList<Entry> annotated = cleanedBlocks;
        String target = LanguagePrefs.getLanguage(this, "primary");
        // The flag is read once, so a newer request changing proMode does not mix modes within
        // this frame.
        boolean pro = proMode;

        ArrayList<String> ruList = new ArrayList<>(CollectionSizes.sizeOrDefault(annotated));
        for (Entry a : annotated) {
            // A null result means no translation yet. Such blocks are collected later for the
            // background task.
            ruList.add(translationEngine().formatPromoText(a.text, target, pro));
        }
        List<String> merged = new ArrayList<>(ruList);
        // Entries stay null for blocks without a matched price border.
        String[] priceTexts = new String[annotated.size()];
        if (!promoBorders.isEmpty()) {
            int idx = 0;
            for (Entry promoBlock : annotated) {
                Rect box = promoBlock.bounds;
                int height = box.height();
                // Рамки цены слева от блока на той же высоте; берётся самая правая.
                ArrayList<Entry> candidates = new ArrayList<>();
                for (Entry border : promoBorders) {
                    Rect br = border.bounds;
                    int right = br.right;
                    int left = box.left;
                    // The border must end no more than half the block height past the block's left
                    // edge, start its right edge less than 4 heights to the left, and overlap
                    // vertically by at least half the smaller height. For a block at left 200 and
                    // 30 high, the border's right edge must lie in 81..215.
                    if (right <= height / 2 + left && left - right < height << 2
                            && Math.min(box.bottom, br.bottom) - Math.max(box.top, br.top)
                            >= Math.min(height, br.height()) / 2) {
                        candidates.add(border);
                    }
                }
                Entry priceBlock = null;
                // Among the candidates, the one whose right edge is closest to the block wins.
                for (Entry candidate : candidates) {
                    if (priceBlock == null || priceBlock.bounds.right < candidate.bounds.right) {
                        priceBlock = candidate;
                    }
                }
                if (priceBlock != null) {
                    String rawPrice = priceBlock.text;
                    String formatted = PriceLabelRules.formatCouponComparison(promoBlock.text, rawPrice, target.equals("ru"));
                    // A null comparison leaves the ordinary translation in place and records no
                    // price.
                    if (formatted != null) {
                        merged.set(idx, formatted);
                        priceTexts[idx] = rawPrice;
                    }
                }
                // idx advances for every block, so it matches the indexes of merged and
                // priceTexts.
                idx++;
            }
        }

        // Counts the blocks that already have text, including replaced price comparisons, and
        // guards the count against int overflow. The background task receives this count.
        int translatedCount = 0;
        if (!merged.isEmpty()) {
            for (String s : merged) {
                if (s != null) {
                    if (translatedCount + 1 < 0) {
                        ArrayUtils.throwCountOverflow();
                    }
                    translatedCount += 1;
                }
            }
        }

        // В режиме pro отмечается, есть ли перевод, который без pro не получился бы.
        boolean sawPromo = false;
        // Each translated block is asked again without pro. A null there means pro mode was
        // needed, and the first such block sets the flag.
        if (pro) {
            IntRangeIterator indices = (IntRangeIterator) ArrayUtils.indicesOf(annotated).iterator();
            while (indices.hasNext) {
                int index = indices.nextInt();
                if (merged.get(index) != null
                        && translationEngine().formatPromoText(annotated.get(index).text, target, false) == null) {
                    sawPromo = true;
                    break;
                }
            }
        }

        // Рамки блоков передаются плоским массивом по четыре числа на блок.
        int resultCount = annotated.size();
        // Block i occupies slots 4i..4i+3 as left, top, right, bottom; for example, block 1 uses
        // slots 4..7.
        int[] flatBoxes = new int[resultCount << 2];
        int bi = 0;
        for (Entry boxedBlock : annotated) {
            if (bi < 0) ArrayUtils.throwIndexOverflow();
            Rect r = boxedBlock.bounds;
            flatBoxes[bi << 2] = r.left;
            flatBoxes[(bi << 2) + 1] = r.top;
            flatBoxes[(bi << 2) + 2] = r.right;
            flatBoxes[(bi << 2) + 3] = r.bottom;
            bi++;
        }
        Bundle resultData = new Bundle();
        resultData.putIntArray("boxes", flatBoxes);
        String[] texts = new String[resultCount];
        int ti = 0;
        for (Entry b : annotated) texts[ti++] = b.text;
        resultData.putStringArray("texts", texts);
        // Untranslated blocks appear as nulls in the same positions as "texts".
        resultData.putStringArray("translations", merged.toArray(new String[0]));
        resultData.putStringArray("price_left", priceTexts);
        // The "pro" key reports whether pro was needed for this frame, not the flag that came with
        // the request.
        resultData.putBoolean("pro", sawPromo);
        // Reply code 3 goes out before any missing block is translated, so the client sees partial
        // results at once.
        sendReply(client, id, 3, resultData);

        ArrayList<Integer> missingIndices = new ArrayList<>();
        IntRangeIterator remaining = (IntRangeIterator) ArrayUtils.indicesOf(annotated).iterator();
        while (remaining.hasNext) {
            Integer index = (Integer) remaining.next();
            // Indexes whose translation is still null are the ones the background task will work
            // on.
            if (merged.get(index.intValue()) == null) {
                missingIndices.add(index);
            }
        }

        long startTime = SystemClock.elapsedRealtime();
        // Блоки без перевода обрабатываются в фоне уже после отправки ответа.
        resultExecutor.execute(new TranslationCacheTask(this, pro, missingIndices, target, translatedCount, startTime, client, id, annotated));
    }

    public final void sendReply(Messenger client, int id, int what, Bundle bundle) {
        // Replies for any id other than the most recent request are dropped without notice.
        if (latestId.get() == id) {
            Object result;
            try {
                // The reply repeats the request id in arg1, so the client can match it to its
                // request.
                Message message = Message.obtain(null, what, id, 0);
                message.setData(bundle);
                client.send(message);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = new FailureResult2(e);
            }
            Throwable cause = ResultUnwrapper.exceptionOf(result);
            if (cause != null) {
                Diagnostics.writeEntry('W', "PDDE", "основной процесс не отвечает", cause);
                Log.w("PDDE", "основной процесс не отвечает", cause);
            }
        }
    }
}
