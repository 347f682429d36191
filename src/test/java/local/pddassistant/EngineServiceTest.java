package local.pddassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNativeBitmap;

import unnamed.DownloadFiles;
import unnamed.Entry;
import unnamed.PrefsStore;
import unnamed.RefineDictionary;

/** Job 8: the OCR and translation engine service, driven through its Messenger protocol. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EngineServiceTest.ScreenBuffers.class)
public class EngineServiceTest {
    /**
     * Robolectric's HardwareBuffer holds no pixels: a buffer made here opens as the bitmap it was
     * made from, as a device's screenshot buffer opens as the screen.
     */
    @Implements(value = Bitmap.class, minSdk = 26, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class ScreenBuffers extends ShadowNativeBitmap {
        static final Map<HardwareBuffer, Bitmap> SHOTS = new HashMap<>();

        /** A null shot gives a buffer that opens as nothing. */
        static HardwareBuffer of(Bitmap shot) {
            HardwareBuffer buffer = HardwareBuffer.create(120, 80,
                    HardwareBuffer.RGBA_8888, 1, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
            if (shot != null) SHOTS.put(buffer, shot);
            return buffer;
        }

        @Implementation
        protected static Bitmap nativeWrapHardwareBufferBitmap(HardwareBuffer buffer, long colorSpace) {
            Bitmap shot = SHOTS.get(buffer);
            return shot == null ? null : shot.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    private final List<Message> replies = new ArrayList<>();
    private final Messenger client = new Messenger(new Handler(Looper.getMainLooper(), m -> {
        replies.add(Message.obtain(m));
        return true;
    }));
    private EngineService service;
    private Messenger engine;

    private void bind(Class<? extends EngineService> type) {
        service = Robolectric.buildService(type).create().get();
        // the translation language, as Settings' language picker stores it
        PrefsStore.writePref(service, "lang_primary", "ru");
        engine = new Messenger(service.onBind(new Intent()));
    }

    @Test
    public void screenshotIsReadTranslatedAndReplied() {
        // As P2pTranslationTask sends it: the buffer, the screen flag and keys the checkout leaves empty.
        bind(OcrService.class);
        Message request = Message.obtain(null, 1, 5, 0);
        Bundle data = new Bundle();
        data.putParcelable("buffer", ScreenBuffers.of(text("限时优惠")));
        data.putString("", "fast");
        data.putBoolean("screen", true);
        data.putBoolean("", true);
        request.setData(data);
        send(request);
        Bundle plates = await(3, 5).getData();
        assertArrayEquals(new String[] {"限时优惠"}, plates.getStringArray("texts"));
        // the built-in glossary translates it, which only the dictionary ("pro") does
        assertArrayEquals(new String[] {"Ограниченная акция"}, plates.getStringArray("translations"));
        assertTrue(plates.getBoolean("pro"));
        int[] box = plates.getIntArray("boxes");
        assertEquals(4, box.length);
        assertTrue(box[0] >= 0 && box[0] < box[2] && box[1] < box[3] && box[3] <= 120);
    }

    @Test
    public void blocksAreSplitAtSemicolonsAndPricedByTheFrameOnTheirLeft() {
        bind(OcrService.class);
        service.latestId.set(8);
        ArrayList<Entry> blocks = new ArrayList<>();
        blocks.add(new Entry("包邮；价格", new Rect(0, 100, 100, 130)));
        blocks.add(new Entry("券后¥59", new Rect(200, 300, 400, 330)));
        ArrayList<Entry> frames = new ArrayList<>();
        frames.add(new Entry("49", new Rect(130, 300, 190, 330)));
        frames.add(new Entry("39", new Rect(20, 300, 80, 330)));
        service.translateBlocks(blocks, 8, client, frames);
        Bundle plates = await(3).getData();
        assertArrayEquals(new String[] {"包邮", "价格", "券后¥59"}, plates.getStringArray("texts"));
        assertArrayEquals(new int[] {0, 100, 60, 130, 60, 100, 100, 130, 200, 300, 400, 330},
                plates.getIntArray("boxes"));
        assertArrayEquals(new String[] {"Бесплатная доставка", "Цена",
                "Без купона 59 ¥ · С купоном 49 ¥ (цена слева)"}, plates.getStringArray("translations"));
        assertArrayEquals(new String[] {null, null, "49"}, plates.getStringArray("price_left"));
    }

    @Test
    public void blackOrUnreadableScreenshotsGetAMessage() {
        bind(OcrService.class);
        send(screenshot(1, Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888), null));
        assertEquals("Экран защищён: приложение не разрешает снимок", await(5).getData().getString("text"));
        replies.clear();
        send(screenshot(2, null, null));
        assertEquals("Не удалось прочитать снимок", await(5).getData().getString("text"));
        // a request without a buffer gets no reply, but makes older replies stale
        Message empty = Message.obtain(null, 1, 3, 0);
        empty.replyTo = client;
        send(empty);
        assertEquals(3, service.latestId.get());
    }

    @Test
    public void accurateReadingStopsWhereItsModelsAreMissing() {
        // assets ocr/d.onnx and ocr/r.onnx are not in this checkout
        bind(OcrService.class);
        send(screenshot(4, text(""), "accurate"));
        String text = await(5).getData().getString("text");
        assertTrue(text, text.startsWith("Не удалось прочитать текст: ") && text.contains("d.onnx"));
    }

    @Test
    public void cutRegionRepliesEmptyWithoutTheAccurateModels() {
        bind(OcrService.class);
        Message cut = Message.obtain(null, 8, 6, 0);
        cut.replyTo = client;
        Bundle data = new Bundle();
        data.putParcelable("buffer", ScreenBuffers.of(text("限时优惠")));
        data.putIntArray("boxes", new int[] {0, 0, 300, 120});
        data.putInt("index", 0);
        cut.setData(data);
        send(cut);
        Message reply = await(9);
        assertEquals(6, reply.arg1);
        assertNull(reply.getData().getIntArray("boxes"));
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
        assertEquals(1, replies.size());
    }

    @Test
    public void refineUsesTheExtendedModelThenItsCache() throws IOException {
        bind(EnhancedService.class);
        freeMemory(4096);
        writeModel(DownloadFiles.extendedEntry);
        send(refine(20, 2, "新品上市", true));
        Bundle done = await(7).getData();
        assertEquals(2, done.getInt("index"));
        assertTrue(done.getBoolean("enhanced"));
        assertNull(done.getString("error"), done.getString("error"));
        String translation = done.getString("text");
        assertTrue(translation, translation.length() > 0);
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
        service.latestId.set(22);
        ArrayList<Entry> blocks = new ArrayList<>();
        blocks.add(new Entry("新品上市", new Rect(10, 10, 200, 40)));
        service.translateBlocks(blocks, 22, client, new ArrayList<>());
        Bundle cached = await(7).getData();
        assertTrue(cached.getBoolean("cached"));
        assertEquals("New arrivals", cached.getString("text"));
    }

    @Test
    public void refineStopsWithoutAUsableModelOrMemory() throws IOException {
        bind(BaseService.class);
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
        freeMemory(500);
        replies.clear();
        send(refine(25, 4, "包邮", true));
        assertTrue(await(7).getData().getString("error").startsWith("Не хватает памяти"));
    }

    @Test
    public void cancelDropsTheQueuedRefineButAStaleCancelDoesNot() throws Exception {
        bind(BaseService.class);
        CountDownLatch gate = new CountDownLatch(1);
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
        service.workerExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(describe(), replies.isEmpty());

        send(refine(31, 1, "包邮", false));
        send(Message.obtain(null, 2, 29, 0));
        assertEquals(31, await(7).arg1);
    }

    private static Bitmap text(String line) {
        Bitmap shot = Bitmap.createBitmap(360, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        canvas.drawText(line, 30, 80, paint);
        return shot;
    }

    private Message screenshot(int id, Bitmap shot, String ocr) {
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
        Message request = Message.obtain(null, 6, id, plate);
        request.replyTo = client;
        Bundle data = new Bundle();
        data.putString("text", text);
        data.putString("lang", "primary");
        data.putBoolean("enhanced", enhanced);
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
        info.availMem = mb * 1000000L;
        shadowOf(service.getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    private void send(Message request) {
        if (request.replyTo == null) request.replyTo = client;
        try {
            engine.send(request);
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Polls for a reply, moving Robolectric's clock too (the ML Kit handler thread's delays read it). */
    private Message await(int... whats) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (Message m : replies) for (int what : whats) if (m.what == what) return m;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no reply " + java.util.Arrays.toString(whats) + "; got " + describe());
    }

    private String describe() {
        StringBuilder b = new StringBuilder();
        for (Message m : replies) b.append(m.what).append(' ').append(m.getData()).append("; ");
        return b.toString();
    }
}
