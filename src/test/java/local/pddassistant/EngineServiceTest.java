/*
 * Drives the OCR, translation and refine engines through their Messenger protocol, and collects
 * every reply on a main-looper Handler into replies. Requests are built by screenshot, textRequest
 * and refine, or by hand, and sent with send(); await() and until() poll for replies while also
 * advancing Robolectric's clock, because background threads depend on it. The ScreenBuffers shadow
 * lets a HardwareBuffer stand for a drawn bitmap, so screenshot requests carry real pixels. host()
 * records each service it creates in HOSTED and binds it for the app. After each test, settle()
 * waits for their executors and the draft check to finish and then clears the cached config.
 */
package local.pddassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNativeBitmap;

import unnamed.ConfigLoader;
import unnamed.ConfigSnapshot;
import unnamed.DownloadFiles;
import unnamed.DraftStore;
import unnamed.Entry;
import unnamed.LicenseChecker;
import unnamed.ModelKind;
import unnamed.OcrSessionController;
import unnamed.PrefsStore;
import unnamed.RefineDictionary;
import unnamed.ValuePair;

/** The OCR and translation engine service, driven through its Messenger protocol. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EngineServiceTest.ScreenBuffers.class)
public class EngineServiceTest {
    /**
     * Robolectric's HardwareBuffer holds no pixels: a buffer made here opens as the bitmap it was
     * made from, as a device's screenshot buffer opens as the screen, and a bitmap's own buffer
     * (a hardware bitmap's on a device) opens as that bitmap.
     */
    @Implements(value = Bitmap.class, minSdk = 26, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class ScreenBuffers extends ShadowNativeBitmap {
        /**
         * Each buffer made by of() is mapped to the bitmap it opens as, and the map is static so
         * that the static wrap hook can read it.
         */
        static final Map<HardwareBuffer, Bitmap> SHOTS = new HashMap<>();
        /**
         * Robolectric injects the Bitmap this shadow belongs to.
         */
        @RealObject
        private Bitmap bitmap;

        @Implementation
        protected HardwareBuffer getHardwareBuffer() {
            // The bitmap is copied into a software ARGB_8888 bitmap and registered under a new
            // buffer, so wrapping that buffer later gives these pixels as they are now.
            return of(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }

        /** A null shot gives a buffer that opens as nothing. */
        static HardwareBuffer of(Bitmap shot) {
            // Every buffer has the same nominal 120x80 size, because the pixels a wrap returns
            // come from SHOTS and not from the buffer.
            HardwareBuffer buffer = HardwareBuffer.create(120, 80,
                    HardwareBuffer.RGBA_8888, 1, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
            if (shot != null) SHOTS.put(buffer, shot);
            return buffer;
        }

        @Implementation
        protected static Bitmap nativeWrapHardwareBufferBitmap(HardwareBuffer buffer, long colorSpace) {
            // Each wrap returns a new copy, so a reader that changes or recycles its bitmap leaves
            // the registered shot untouched, and a buffer that is not registered wraps to null.
            Bitmap shot = SHOTS.get(buffer);
            return shot == null ? null : shot.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /**
     * The list is shared by the static host() and settleEngines(), so every service hosted during
     * a test is waited for afterwards.
     */
    private static final List<EngineService> HOSTED = new ArrayList<>();
    private final List<Message> replies = new ArrayList<>();
    private final Messenger client = new Messenger(new Handler(Looper.getMainLooper(), m -> {
        // The incoming Message is copied, because Android recycles a handled message once its
        // callback returns.
        replies.add(Message.obtain(m));
        return true;
    }));
    private EngineService service;
    private Messenger engine;

    @After
    public void settle() {
        settleEngines();
        // One test installs a cached config, and clearing it here lets later tests load their own.
        ConfigLoader.cachedConfig = null;
    }

    /**
     * The engines' background work and the app's draft check run to their end before the next
     * test, as they would on a phone: the host drops what they post to the main thread once a test
     * ends, and ML Kit's model loads that wait for it would never end.
     */
    static void settleEngines() {
        for (EngineService engine : HOSTED) {
            // For each of the three executors, an empty task is queued after whatever the engine
            // submitted, and its completion is taken as the sign that the earlier work has
            // finished.
            for (ExecutorService executor : new ExecutorService[] {engine.ocrExecutor, engine.resultExecutor, engine.workerExecutor}) {
                Future<?> drained = executor.submit(() -> { });
                until(drained::isDone, () -> "the engine's work is still running");
            }
        }
        // The list is cleared so that the next test does not wait on these services again.
        HOSTED.clear();
        until(() -> !DraftStore.inProgress, () -> "the draft check is still running");
    }

    /** A new engine service, to which the host binds the app's slot for it, as the system would. */
    static EngineService host(Class<? extends EngineService> type) {
        EngineService engine = Robolectric.buildService(type).create().get();
        HOSTED.add(engine);
        // the translation language, as Settings' language picker stores it
        PrefsStore.writePref(engine, "lang_primary", "ru");
        Application app = RuntimeEnvironment.getApplication();
        // After this, binding the service class from the app returns this engine's binder, so app
        // code such as the overlay session reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type),
                engine.onBind(new Intent()));
        return engine;
    }

    private void bind(Class<? extends EngineService> type) {
        service = host(type);
        // The test keeps its own Messenger to the same binder in order to send requests directly.
        engine = new Messenger(service.onBind(new Intent()));
    }

    @Test
    public void screenshotIsReadTranslatedAndReplied() {
        // As P2pTranslationTask sends it: the buffer, the reader, the screen flag and whether pro use is allowed.
        bind(OcrService.class);
        // The what of 1 is a screenshot request, and arg1 of 5 is its id.
        Message request = Message.obtain(null, 1, 5, 0);
        Bundle data = new Bundle();
        data.putParcelable("buffer", ScreenBuffers.of(text("限时优惠")));
        data.putString("ocr", "fast");
        data.putBoolean("screen", true);
        data.putBoolean("pro", true);
        request.setData(data);
        send(request);
        // The wait accepts either reply code, but only a plate reply (3) has the arrays that are
        // checked below.
        Bundle plates = await(3, 5).getData();
        assertArrayEquals(new String[] {"限时优惠"}, plates.getStringArray("texts"));
        // the built-in glossary translates it, which only the dictionary ("pro") does
        assertArrayEquals(new String[] {"Ограниченная акция"}, plates.getStringArray("translations"));
        assertTrue(plates.getBoolean("pro"));
        int[] box = plates.getIntArray("boxes");
        assertEquals(4, box.length);
        // A single box is four ints: left, top, right and bottom, with the bottom inside the
        // 120-pixel-high image.
        assertTrue(box[0] >= 0 && box[0] < box[2] && box[1] < box[3] && box[3] <= 120);
    }

    @Test
    public void blocksAreSplitAtSemicolonsAndPricedByTheFrameOnTheirLeft() {
        bind(OcrService.class);
        // Setting latestId to 8 makes the reply for request 8 current, since translateBlocks is
        // called directly and no request ever set it.
        service.latestId.set(8);
        ArrayList<Entry> blocks = new ArrayList<>();
        blocks.add(new Entry("包邮；价格", new Rect(0, 100, 100, 130)));
        blocks.add(new Entry("券后¥59", new Rect(200, 300, 400, 330)));
        ArrayList<Entry> frames = new ArrayList<>();
        frames.add(new Entry("49", new Rect(130, 300, 190, 330)));
        frames.add(new Entry("39", new Rect(20, 300, 80, 330)));
        // Calling translateBlocks directly skips OCR, so the blocks and price frames are exactly
        // the ones built above.
        service.translateBlocks(blocks, 8, client, frames);
        Bundle plates = await(3).getData();
        assertArrayEquals(new String[] {"包邮", "价格", "券后¥59"}, plates.getStringArray("texts"));
        // The block 0..100 wide is split at its full-width semicolon into 0..60 and 60..100, with
        // the same vertical extent, and the third block keeps its box.
        assertArrayEquals(new int[] {0, 100, 60, 130, 60, 100, 100, 130, 200, 300, 400, 330},
                plates.getIntArray("boxes"));
        assertArrayEquals(new String[] {"Бесплатная доставка", "Цена",
                "Без купона 59 ¥ · С купоном 49 ¥ (цена слева)"}, plates.getStringArray("translations"));
        assertArrayEquals(new String[] {null, null, "49"}, plates.getStringArray("price_left"));
    }

    @Test
    public void blackOrUnreadableScreenshotsGetAMessage() {
        bind(OcrService.class);
        // A freshly created bitmap is all transparent black, which gives the protected-screen
        // message in a reply with what 5.
        send(screenshot(1, Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888), null));
        assertEquals("Экран защищён: приложение не разрешает снимок", await(5).getData().getString("text"));
        replies.clear();
        // A null shot makes a buffer that wraps to null, which is the unreadable case.
        send(screenshot(2, null, null));
        assertEquals("Не удалось прочитать снимок", await(5).getData().getString("text"));
        // a request without a buffer gets no reply, but makes older replies stale
        Message empty = Message.obtain(null, 1, 3, 0);
        empty.replyTo = client;
        send(empty);
        // The id is recorded even though no reply is sent.
        assertEquals(3, service.latestId.get());
    }

    @Test
    public void accurateReadingGivesEachSignItsTextAndBox() {
        bind(OcrService.class);
        // The "accurate" reader gets two signs drawn at baselines 80 and 240.
        send(screenshot(4, text("限时优惠", "出口"), "accurate"));
        Bundle plates = await(3).getData();
        assertArrayEquals(new String[] {"限时优惠", "出口"}, plates.getStringArray("texts"));
        assertArrayEquals(new String[] {"Ограниченная акция", null}, plates.getStringArray("translations"));
        int[] boxes = plates.getIntArray("boxes");
        assertEquals(8, boxes.length);
        for (int i = 0; i < 2; i++) {
            // each sign's own line: drawn from x 30 on the baseline 80 + 160 i
            assertTrue(Arrays.toString(boxes), boxes[4 * i] >= 20 && boxes[4 * i] < boxes[4 * i + 2]
                    && boxes[4 * i + 1] >= 20 + 160 * i && boxes[4 * i + 3] <= 100 + 160 * i);
        }
        replies.clear();
        send(screenshot(5, text(""), "accurate"));
        // A blank white image still gets a plate reply, with an empty texts array.
        assertEquals(0, await(3).getData().getStringArray("texts").length);
    }

    @Test
    public void aCutRegionIsReadAgainInTwoAtItsGap() {
        bind(OcrService.class);
        Bitmap line = text("出口");
        // Both signs sit on the same baseline, 出口 at x 30 and 限时优惠 at x 250, with blank space
        // between them.
        draw(line, "限时优惠", 250, 80);
        // The what of 8 with id 6 asks to read again the region given in "boxes", here the whole
        // 480x120 image, and it is answered with what 9.
        Message cut = Message.obtain(null, 8, 6, 0);
        cut.replyTo = client;
        Bundle data = new Bundle();
        data.putParcelable("buffer", ScreenBuffers.of(line));
        data.putIntArray("boxes", new int[] {0, 0, 480, 120});
        cut.setData(data);
        send(cut);
        Bundle pieces = await(9).getData();
        assertArrayEquals(new String[] {"出口", "限时优惠"}, pieces.getStringArray("texts"));
        assertArrayEquals(new String[] {null, "Ограниченная акция"}, pieces.getStringArray("translations"));
        int[] boxes = pieces.getIntArray("boxes");
        // The split has to fall between the signs: the first piece ends before x 250, where the
        // second sign starts, and the second piece starts past x 126.
        assertTrue(Arrays.toString(boxes), boxes[2] < 250 && boxes[4] > 126);
    }

    @Test
    public void withTodaysProQuotaUsedUpTheEngineReadsWithoutPro() {
        // A config that allows one pro use a day, as if it had passed its signature check.
        ConfigLoader.cachedConfig = new ValuePair(0L, new ConfigSnapshot(0L, true, 1, null, 0, null, null, null, null,
                false, 0L, null, 0));
        bind(OcrService.class);
        // overlay() ends at the signer refusal, and the next call does what the session would do
        // once the check passed.
        OcrSessionController first = overlay(text("限时优惠"));
        readBehindTheSignerCheck(first);
        until(() -> plates(first).size() == 1, () -> String.valueOf(first.allPlates));
        // Only the dictionary (pro) translates it: the engine's reply says so and the session records that use.
        assertEquals("Ограниченная акция", plates(first).get(0).texts.get("primary"));
        // After one reading with pro, the quota of one a day is used up.
        assertFalse("today's quota is used up", LicenseChecker.canUsePro(service));

        OcrSessionController second = overlay(text("限时优惠"));
        readBehindTheSignerCheck(second);
        String noModels = "Нет моделей перевода. Скачайте их в настройках или загрузите из файла.";
        // Without pro and with no downloaded translation models, the second session ends on the
        // no-models message while still showing its one plate.
        until(() -> noModels.equals(second.currentScreen.getMessage()), () -> second.currentScreen.getMessage());
        assertEquals(1, plates(second).size());
        assertNull("no dictionary without pro", plates(second).get(0).texts.get("primary"));
    }

    @Test
    public void textTranslationReportsTheMissingDraftForTheSecondLanguageOnly() {
        // The draft (ML Kit translate) needs its model metadata and a download: neither is here.
        bind(OcrService.class);
        send(textRequest(10, "新品上市", "primary"));
        send(textRequest(11, "新品上市", "second"));
        Message reply = await(4);
        assertEquals(11, reply.arg1);
        assertTrue(reply.getData().getString("error"), reply.getData().getString("error").startsWith("Нет перевода на второй язык"));
        // Only request 11 got a reply, which means the primary-language request 10 produced none
        // in this time.
        assertEquals(1, replies.size());
    }

    @Test
    public void refineUsesTheExtendedModelThenItsCache() throws IOException {
        bind(EnhancedService.class);
        // 4096 MB of free memory is reported, so the memory check does not stop the load.
        freeMemory(4096);
        writeModel(DownloadFiles.extendedEntry);
        send(refine(20, 2, "新品上市", true));
        Bundle done = await(7).getData();
        assertEquals(2, done.getInt("index"));
        assertTrue(done.getBoolean("enhanced"));
        assertNull(done.getString("error"), done.getString("error"));
        // the stand-in engine echoes the line that follows the prompt's label
        String translation = done.getString("text");
        assertEquals("新品上市", translation);
        // The refine cache is table t, keyed by the Chinese text zh, with the model kind and the
        // translation tr.
        SQLiteDatabase cache = RefineDictionary.typeTwo.openDatabase(service);
        try (Cursor row = cache.rawQuery("SELECT model, tr FROM t WHERE zh=?", new String[] {"新品上市"})) {
            assertTrue(row.moveToFirst());
            assertEquals("enhanced", row.getString(0));
            assertEquals(translation, row.getString(1));
        }

        // The next request and the next screenshot with that line answer from the cache.
        cache.execSQL("UPDATE t SET tr=? WHERE zh=?", new Object[] {"New arrivals", "新品上市"});
        replies.clear();
        send(refine(21, 2, "新品上市", true));
        assertEquals("New arrivals", await(7).getData().getString("text"));
        replies.clear();
        // latestId is set so that the direct translateBlocks call for id 22 counts as current.
        service.latestId.set(22);
        ArrayList<Entry> blocks = new ArrayList<>();
        blocks.add(new Entry("新品上市", new Rect(10, 10, 200, 40)));
        service.translateBlocks(blocks, 22, client, new ArrayList<>());
        Bundle cached = await(7).getData();
        // The plate path answers with what 7 as well, flagged as cached.
        assertTrue(cached.getBoolean("cached"));
        assertEquals("New arrivals", cached.getString("text"));

        // A long text goes in segments: Latin lines keep a space where they were cut apart,
        // Chinese sentences are joined as they were written.
        replies.clear();
        send(refine(23, 2, "Hello there,\nshort line,\n" + "x".repeat(50), true));
        // The newline-separated Latin lines come back joined with single spaces.
        assertEquals("Hello there, short line, " + "x".repeat(50), await(7).getData().getString("text"));
        replies.clear();
        send(refine(24, 2, "请勿吸烟。".repeat(13), true));
        // Thirteen copies of the sentence come back as twelve joined directly, then a space, then
        // the thirteenth.
        assertEquals("请勿吸烟。".repeat(12) + " 请勿吸烟。", await(7).getData().getString("text"));
    }

    @Test
    public void aRefinedTranslationReachesItsPlateAndTheSessionGoesOnToTheNext() throws IOException {
        bind(OcrService.class);
        // Both services are hosted, so the session can bind each of them; the fields now point at
        // the enhanced one.
        bind(EnhancedService.class);
        freeMemory(4096);
        writeModel(DownloadFiles.extendedEntry);
        OcrSessionController session = overlay(text("限时优惠", "出口", "新品上市"));
        readBehindTheSignerCheck(session);
        // The wait lasts until all three plates exist and each has a primary translation.
        until(() -> plates(session).size() == 3 && plates(session).stream().allMatch(p -> p.texts.get("primary") != null),
                () -> String.valueOf(session.allPlates));
        List<Entry> plates = plates(session);
        assertEquals("Ограниченная акция", plates.get(0).texts.get("primary"));
        // The plates the glossary leaves go to the extended model one after another (the stand-in echoes them).
        assertEquals("出口", plates.get(1).text);
        for (Entry plate : plates.subList(1, 3)) {
            assertEquals(plate.text, plate.texts.get("primary"));
            assertEquals(ModelKind.ENHANCED, plate.kinds.get("primary"));
        }
        assertEquals("the overlay shows the session's plates", session.allPlates, session.currentScreen.getPlates());
        // The arrow keys go through the plates row by row from the top, whatever order they came in.
        Entry low = new Entry("c", new Rect(0, 20, 40, 30)), middle = new Entry("b", new Rect(50, 10, 90, 20));
        Entry high = new Entry("a", new Rect(100, 0, 140, 10));
        session.currentScreen.setPlates(List.of(low, middle, high));
        // The expected order puts middle (x 50, y 10..20) before high (x 100, y 0..10), even
        // though high is higher, and puts low (y 20..30) last.
        assertEquals(List.of(middle, high, low), session.currentScreen.getPlates());
    }

    @Test
    public void refineStopsWithoutAUsableModelOrMemory() throws IOException {
        bind(BaseService.class);
        // No model file exists yet, so the base refine fails with the missing-model error.
        send(refine(23, 3, "包邮", false));
        assertEquals("Нет базовой модели: скачайте модели в настройках или загрузите их из файла",
                await(7).getData().getString("error"));
        // a base model file that is no T5 zip
        writeModel(DownloadFiles.baseEntry);
        replies.clear();
        send(refine(24, 3, "包邮", false));
        assertEquals("Не удалось загрузить модель", await(7).getData().getString("error"));
        // With the extended model not yet loaded, under 1 GB free refuses to load it.
        writeModel(DownloadFiles.extendedEntry);
        Llm.modelLoaded = false;
        // Resetting modelLoaded makes the memory check apply again, and 500 MB is below the 1 GB
        // limit.
        freeMemory(500);
        replies.clear();
        send(refine(25, 4, "包邮", true));
        assertTrue(await(7).getData().getString("error").startsWith("Не хватает памяти"));
    }

    @Test
    public void cancelDropsTheQueuedRefineButAStaleCancelDoesNot() throws Exception {
        bind(BaseService.class);
        CountDownLatch gate = new CountDownLatch(1);
        // The worker executor is blocked on the gate, so the refine waits in the queue while its
        // cancel (what 2, id 30) arrives.
        service.workerExecutor.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        send(refine(30, 1, "包邮", false));
        send(Message.obtain(null, 2, 30, 0));
        gate.countDown();
        // Once the gate opens, this waits for the worker to pass the dropped refine, and the idle
        // then delivers any reply it posted.
        service.workerExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(describe(), replies.isEmpty());

        send(refine(31, 1, "包邮", false));
        // A cancel for id 29 does not match the queued refine 31, which still replies.
        send(Message.obtain(null, 2, 29, 0));
        assertEquals(31, await(7).arg1);
    }

    /** Signs drawn one under another, black on white. */
    static Bitmap text(String... lines) {
        // Each extra line adds 160 pixels to the 120-pixel height, and line i is drawn at baseline
        // 80 + 160 i.
        Bitmap shot = Bitmap.createBitmap(480, 120 + 160 * (lines.length - 1), Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++) draw(shot, lines[i], 30, 80 + 160 * i);
        return shot;
    }

    static void draw(Bitmap shot, String sign, int x, int baseline) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        new Canvas(shot).drawText(sign, x, baseline, paint);
    }

    /** The on-screen button's screenshot: its session shows the overlay and stops at the APK signer check. */
    static OcrSessionController overlay(Bitmap shot) {
        // The FreezeService is created and connected by hand, and idling after each step lets its
        // posted work run before the overlay is checked.
        FreezeService button = Robolectric.buildService(FreezeService.class).create().get();
        button.onServiceConnected();
        ShadowLooper.idleMainLooper();
        button.createOverlay(shot, ScreenBuffers.of(shot), false);
        ShadowLooper.idleMainLooper();
        OnScreenButtonTest.assertRefused(button.overlayView);
        return button.getRenderer();
    }

    static List<Entry> plates(OcrSessionController session) {
        // The cast is unchecked, and the tests read allPlates as a list of Entry.
        return (List<Entry>) session.allPlates;
    }

    /** What startSession does once the signer check passes: pro use as LicenseChecker allows it, then the reading. */
    static void readBehindTheSignerCheck(OcrSessionController session) {
        session.enabled = LicenseChecker.canUsePro(session.context);
        session.startReading(session.currentScreen, session.hardwareBuffer);
    }

    private Message screenshot(int id, Bitmap shot, String ocr) {
        // Here "screen" is false, unlike the first test's request, and "ocr" is sent only when a
        // reader is named.
        Message request = Message.obtain(null, 1, id, 0);
        request.replyTo = client;
        Bundle data = new Bundle();
        data.putParcelable("buffer", ScreenBuffers.of(shot));
        data.putBoolean("screen", false);
        if (ocr != null) data.putString("ocr", ocr);
        request.setData(data);
        return request;
    }

    private Message textRequest(int id, String text, String lang) {
        Message request = Message.obtain(null, 10, id, 0);
        request.replyTo = client;
        Bundle data = new Bundle();
        data.putString("text", text);
        data.putString("lang", lang);
        request.setData(data);
        return request;
    }

    /** As ReplyMessageTask sends a refine request. */
    private Message refine(int id, int plate, String text, boolean enhanced) {
        // The what of 6 is a refine request, with arg1 as the request id and arg2 as the plate
        // index that the reply returns as "index".
        Message request = Message.obtain(null, 6, id, plate);
        request.replyTo = client;
        Bundle data = new Bundle();
        data.putString("text", text);
        data.putString("lang", "primary");
        data.putBoolean("enhanced", enhanced);
        // With no_cache false the cache is consulted, which the cache checks above depend on.
        data.putBoolean("no_cache", false);
        request.setData(data);
        return request;
    }

    private void writeModel(unnamed.ApkSplitEntry entry) throws IOException {
        File model = DownloadFiles.modelFile(service, entry);
        model.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(model)) {
            out.write(new byte[] {1, 2, 3});
        }
    }

    private void freeMemory(long mb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // availMem is in bytes, and this test counts 1,000,000 bytes per MB.
        info.availMem = mb * 1000000L;
        shadowOf(service.getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    private void send(Message request) {
        // Requests built without replyTo still send their replies to the test's Handler.
        if (request.replyTo == null) request.replyTo = client;
        try {
            engine.send(request);
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
        // Idling delivers any reply the engine posted synchronously.
        ShadowLooper.idleMainLooper();
    }

    /** Polls for a reply. */
    private Message await(int... whats) {
        Message[] found = new Message[1];
        until(() -> {
            // The first reply in arrival order whose what matches any listed code is kept, and the
            // assignment inside the comparison is always non-null, so the check returns true.
            for (Message m : replies) for (int what : whats) if (m.what == what) return (found[0] = m) != null;
            return false;
        }, () -> "no reply " + Arrays.toString(whats) + "; got " + describe());
        return found[0];
    }

    /** Polls, moving Robolectric's clock too (the ML Kit handler thread's delays read it). */
    static void until(BooleanSupplier done, Supplier<String> state) {
        // The deadline is 15 seconds of real time, and each round moves Robolectric's clock by 20
        // ms and then sleeps 20 ms so background threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The state text is built only on timeout, for the failure message.
        throw new AssertionError("timed out: " + state.get());
    }

    private String describe() {
        StringBuilder b = new StringBuilder();
        // Each reply is listed as its what code and bundle, for failure messages.
        for (Message m : replies) b.append(m.what).append(' ').append(m.getData()).append("; ");
        return b.toString();
    }
}
