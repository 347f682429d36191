/*
 * Finds and reads text in an Android Bitmap with two ONNX Runtime sessions. The detector produces
 * a per-pixel text probability map, and the recognizer turns fixed-height line crops into
 * characters. recognize shrinks the image to sides that are multiples of 32, runs the detector,
 * flood-fills pixels above 0.5 into boxes mapped back to original coordinates, then splits and
 * sorts them. It then hands the boxes to recognizeLines, which batches crops 48 pixels high and
 * greedy-decodes the output against the charset read from the recognizer's metadata. Arrays,
 * direct buffers and the scratch bitmap live in instance fields and are reused across calls, so an
 * instance must serve one call at a time.
 */
package unnamed;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OnnxValue;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OcrEngine {

    /** Таблица нормализации байта канала в диапазон [-1, 1]. */
    public static final float[] pixelNorm;

    /**
     * Milliseconds from the start of recognize until the boxes are sorted, so it includes detector
     * preparation, inference and box splitting.
     */
    public long detectTimeMs;
    /**
     * Milliseconds spent in recognizeLines during the latest recognize call.
     */
    public long recognizeTimeMs;
    /**
     * Set from prepareNanos at the end of recognize, so it holds the tensor preparation time of
     * detection plus every recognition chunk, in milliseconds.
     */
    public long inferenceTimeMs;
    /**
     * Milliseconds spent only on passing detected boxes through BitmapSplitUtils.
     */
    public long postprocessTimeMs;
    /** Суммарное время подготовки входных тензоров, в наносекундах. */
    public long prepareNanos;

    /**
     * Direct native-order buffers kept between calls; ensureBuffer replaces one only when its
     * capacity is too small.
     */
    public FloatBuffer detectInput;
    public FloatBuffer recognizeInput;

    /**
     * Software ARGB_8888 bitmap 48 pixels high and at least 1024 wide, with a Canvas bound to it;
     * both are replaced together when a wider line is needed.
     */
    public Bitmap scratchBitmap;
    public Canvas scratchCanvas;

    public final OrtEnvironment env;
    /**
     * Recognizer labels: output class k maps to charset.get(k - 1) because class 0 is the CTC
     * blank.
     */
    public final List<String> charset;
    public final OrtSession detectSession;
    public final OrtSession recognizeSession;

    // Переиспользуемые буферы
    public float[] floatScratch;
    /**
     * pixelScratch and floatScratch only grow; floatScratch is shared by detection and
     * recognition, so its contents are valid only within one stage.
     */
    public int[] pixelScratch;
    /**
     * Holds one line crop of 48 rows with a row stride equal to the current chunk's target width.
     */
    public int[] rowPixels;
    /**
     * Detector output, one value per model pixel in row-major order.
     */
    public float[] probMap;
    /**
     * visited and floodStack are always reallocated together with the same length, so the stack
     * can hold every model pixel; each pixel is pushed at most once.
     */
    public boolean[] visited;
    public int[] floodStack;

    /**
     * Flag 2 is FILTER_BITMAP_FLAG for bilinear scaling. SRC mode makes a drawn crop overwrite
     * what an earlier, wider line left in the scratch bitmap instead of blending with it.
     */
    public final Paint scratchPaint;

    static {
        float[] table = new float[256];
        for (int v = 0; v < 256; v++) {
            // Maps byte 0 to -1.0, 255 to 1.0 and 128 to about 0.0039; a value of 127.5 would map
            // exactly to 0.
            table[v] = v / 127.5f - 1.0f;
        }
        pixelNorm = table;
    }

    public OcrEngine(Context context, int numThreads) {
        OrtEnvironment environment = OrtEnvironment.getEnvironment();
        try {
            // Telemetry is turned off on a best-effort basis; any failure here is ignored and
            // construction continues.
            environment.setTelemetry(false);
        } catch (Throwable unused) {
        }
        env = environment;
        OrtSession.SessionOptions options = new OrtSession.SessionOptions();
        OrtSession recognize = null;
        OrtSession detect = null;
        try {
            // Both sessions share these options: the requested intra-op thread count and full
            // graph optimization.
            options.setIntraOpNumThreads(numThreads);
            options.setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT);
            detect = env.createSession(extractAsset(context, "d.onnx").getPath(), options);
            recognize = env.createSession(extractAsset(context, "r.onnx").getPath(), options);
            // Labels come from the recognizer's custom metadata key "character", one per line; a
            // model without that key makes the constructor throw IllegalStateException.
            String it = recognize.getMetadata().getCustomMetadata().get("character");
            if (it == null) {
                throw new IllegalStateException("\u0432 \u043c\u043e\u0434\u0435\u043b\u0438 \u043d\u0435\u0442 \u0441\u043b\u043e\u0432\u0430\u0440\u044f");
            }
            List lines = StringUtils.split(it, new char[]{'\n'});
            // Пустая последняя строка словаря отбрасывается
            if (((CharSequence) CollectionUtils.last(lines)).length() == 0) {
                // Drops a single trailing empty line, so a final newline adds no empty label at
                // the end.
                int count = lines.size() - 1;
                lines = CollectionUtils.take(count < 0 ? 0 : count, lines);
            }
            charset = lines;
            detectSession = detect;
            this.recognizeSession = recognize;
        } catch (Throwable th) {
            // On any failure, sessions already created are closed with their close errors
            // swallowed, options are closed, and the original throwable is rethrown unchanged.
            if (recognize != null) {
                try {
                    recognize.close();
                } catch (Throwable closeSuppressed) {
                }
            }
            if (detect != null) {
                try {
                    detect.close();
                } catch (Throwable closeSuppressed) {
                }
            }
            try {
                throw sneakyThrow(th);
            } finally {
                options.close();
            }
        }
        // On success, options are closed here once both sessions exist.
        options.close();
        // Scratch arrays start empty and are grown on demand by the first recognize call.
        this.floatScratch = new float[0];
        this.pixelScratch = new int[0];
        this.rowPixels = new int[0];
        this.probMap = new float[0];
        this.visited = new boolean[0];
        this.floodStack = new int[0];
        Paint paint = new Paint(2);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        scratchPaint = paint;
    }

    public static final boolean isTextPixel(float[] probs, boolean[] visited, int index) {
        // A pixel counts as text when its probability is strictly above 0.5; visited pixels are
        // excluded so each connected region is collected once.
        return probs[index] > 0.5f && !visited[index];
    }

    public static FloatBuffer ensureBuffer(FloatBuffer buf, int length) {
        // Allocates length * 4 bytes viewed as native-order floats; an existing buffer with enough
        // capacity is reused, so a 6-line chunk buffer also serves a later 2-line chunk.
        if (buf == null || buf.capacity() < length) {
            buf = ByteBuffer.allocateDirect(length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        ((Buffer) buf).clear();
        ((Buffer) buf).limit(length);
        // Clearing then limiting leaves position 0 and limit exactly length, so putting length
        // floats fills it, and the caller's rewind exposes exactly those values to the tensor.
        return buf;
    }

    /** Копирует модель из assets во внутреннее хранилище, если её там ещё нет. */
    public static File extractAsset(Context context, String name) {
        try {
            // Models are cached under files/ocr/; an existing file is returned as is, without
            // comparing it to the asset.
            File out = new File(context.getFilesDir(), "ocr/" + name);
            if (!out.exists()) {
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // The asset is written to a .tmp file and renamed only after the copy completes,
                // so an interrupted copy leaves no partial file at the path the exists check looks
                // for.
                File tmp = new File(out.getPath() + ".tmp");
                InputStream input = context.getAssets().open("ocr/" + name);
                try {
                    FileOutputStream output = new FileOutputStream(tmp);
                    try {
                        StreamUtils.copyTo(input, output, 8192);
                    } catch (Throwable th) {
                        // On a copy failure each stream is closed with the pending throwable
                        // passed along, then the error propagates and is rethrown unchecked below.
                        Closeables.closeFinally(output, th);
                        throw th;
                    }
                    output.close();
                } catch (Throwable th2) {
                    Closeables.closeFinally(input, th2);
                    throw th2;
                }
                input.close();
                tmp.renameTo(out);
            }
            return out;
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    public static float aspectRatio(Rect rect) {
        // For vertical boxes the ratio is the slice count recognizeLines uses. A 30x100 box gives
        // round(3.33) = 3, matching the 90x30 strip built from three squares.
        if (isVertical(rect)) {
            return Math.max(1, MathUtils.roundToInt((float) rect.height() / rect.width()));
        }
        // For horizontal boxes it is plain width over height, so 200x40 gives 5.0.
        return (float) rect.width() / rect.height();
    }

    public static boolean isVertical(Rect rect) {
        // Vertical means height exceeds 1.6 times width: 10x17 qualifies (17 > 16), 10x16 does
        // not.
        return rect.height() > rect.width() * 1.6f;
    }

    /**
     * Returns recognized lines with boxes in original-image coordinates; checked exceptions from
     * ONNX Runtime escape unwrapped. prepareNanos is reset first, so timing fields describe only
     * this call.
     */
    public final ArrayList<Entry> recognize(Bitmap bitmap) {
        try {
            long tStart = SystemClock.elapsedRealtime();
            this.prepareNanos = 0L;
            long tPrep = System.nanoTime();
            float scale;
            // Caps the longest side at 1600: a 3000x2000 bitmap gets scale = 1600/3000, about
            // 0.533.
            if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1600) {
                scale = 1600.0f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            } else {
                scale = 1.0f;
            }
            // Стороны входа детектора кратны 32
            int modelW = Math.max(32, MathUtils.roundToInt(bitmap.getWidth() * scale / 32.0f) << 5);
            int modelH = Math.max(32, MathUtils.roundToInt(bitmap.getHeight() * scale / 32.0f) << 5);
            // createScaledBitmap may return the source itself when no resizing is needed, which is
            // why only a distinct result is recycled.
            Bitmap work = Bitmap.createScaledBitmap(bitmap, modelW, modelH, true);
            int pixelCount = modelW * modelH;
            int[] px = this.pixelScratch;
            if (px.length < pixelCount) {
                px = new int[pixelCount];
                this.pixelScratch = px;
            }
            work.getPixels(px, 0, modelW, 0, 0, modelW, modelH);
            if (work != bitmap) {
                work.recycle();
            }
            int floatCount = pixelCount * 3;
            float[] f32 = this.floatScratch;
            if (f32.length < floatCount) {
                f32 = new float[floatCount];
                this.floatScratch = f32;
            }
            // Раскладка NCHW
            for (int it = 0; it < pixelCount; it++) {
                int rgb = px[it];
                // Android packs pixels as ARGB, so the low byte is blue: the planes are blue,
                // green and red, each pixelCount floats long.
                f32[it] = pixelNorm[rgb & 255];
                f32[pixelCount + it] = pixelNorm[(rgb >> 8) & 255];
                f32[(pixelCount << 1) + it] = pixelNorm[(rgb >> 16) & 255];
            }
            FloatBuffer input = ensureBuffer(this.detectInput, floatCount);
            this.detectInput = input;
            input.put(f32, 0, floatCount);
            ((Buffer) input).rewind();
            float[] probs = this.probMap;
            if (probs.length < pixelCount) {
                probs = new float[pixelCount];
                this.probMap = probs;
            }
            this.prepareNanos += System.nanoTime() - tPrep;
            // Tensor shape is batch 1, 3 channels, height, width, matching the plane layout
            // written above.
            OnnxTensor tensor = OnnxTensor.createTensor(this.env, input, new long[]{1L, 3L, modelH, modelW});
            try {
                OrtSession ortSession = this.detectSession;
                Set<String> inputNames = ortSession.getInputNames();
                // The single tensor is fed under the session's first input name.
                Map feed = Collections.singletonMap(CollectionUtils.first(inputNames), tensor);
                OrtSession.Result result = ortSession.run(feed);
                try {
                    // The first output is copied as pixelCount floats, one probability per model
                    // pixel in the same y * modelW + x order the flood fill uses.
                    OnnxValue value = result.get(0);
                    ((OnnxTensor) value).getFloatBuffer().get(probs, 0, pixelCount);
                } catch (Throwable th) {
                    // Result and tensor are closed on both the normal and failing paths; on
                    // failure the pending throwable is passed to the close.
                    AutoCloseables.closeSuppressing(result, th);
                    throw th;
                }
                AutoCloseables.closeSuppressing(result, null);
            } catch (Throwable th2) {
                AutoCloseables.closeSuppressing(tensor, th2);
                throw th2;
            }
            AutoCloseables.closeSuppressing(tensor, null);
            // Model-to-original factors use the actual bitmap and model sizes rather than scale,
            // because rounding to multiples of 32 changes the ratio on each axis.
            float scaleX = (float) bitmap.getWidth() / modelW;
            float scaleY = (float) bitmap.getHeight() / modelH;
            int imageW = bitmap.getWidth();
            int imageH = bitmap.getHeight();
            // visited must be cleared for the current pixelCount; a freshly allocated array is
            // already all false.
            if (this.visited.length < pixelCount) {
                this.visited = new boolean[pixelCount];
                this.floodStack = new int[pixelCount];
            } else {
                Arrays.fill(this.visited, 0, pixelCount, false);
            }
            boolean[] visited = this.visited;
            int[] stack = this.floodStack;
            ArrayList<Rect> rects = new ArrayList<>();
            for (int ptr = 0; ptr < pixelCount; ptr++) {
                if (isTextPixel(probs, visited, ptr)) {
                    // Заливка связной области пикселей выше порога
                    stack[0] = ptr;
                    // Iterative 4-neighbour flood fill; pixels are marked visited when pushed, so
                    // none is pushed twice. The top entry is processed and its slot is reused for
                    // the left neighbour if that qualifies; otherwise the entry is popped. Right,
                    // up and down neighbours are then pushed.
                    visited[ptr] = true;
                    // Bounds start inverted, with min at the far edge and max at 0, so the first
                    // pixel sets them.
                    int minY = modelH;
                    int minX = modelW;
                    int stackSize = 1;
                    double scoreSum = 0.0d;
                    int total = 0;
                    int maxX = 0;
                    int maxY = 0;
                    while (stackSize > 0) {
                        int last = stackSize - 1;
                        int idx = stack[last];
                        int x = idx % modelW;
                        int y = idx / modelW;
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                        scoreSum += probs[idx];
                        total++;
                        // The x > 0 test keeps idx - 1 from wrapping onto the end of the previous
                        // row; the tests below guard the other three edges the same way.
                        if (x > 0) {
                            int neighbor = idx - 1;
                            if (isTextPixel(probs, visited, neighbor)) {
                                visited[neighbor] = true;
                                stack[last] = neighbor;
                            } else {
                                stackSize = last;
                            }
                        } else {
                            stackSize = last;
                        }
                        if (x + 1 < modelW) {
                            int neighbor = idx + 1;
                            if (isTextPixel(probs, visited, neighbor)) {
                                visited[neighbor] = true;
                                stack[stackSize] = neighbor;
                                stackSize++;
                            }
                        }
                        if (y > 0) {
                            int neighbor = idx - modelW;
                            if (isTextPixel(probs, visited, neighbor)) {
                                visited[neighbor] = true;
                                stack[stackSize] = neighbor;
                                stackSize++;
                            }
                        }
                        if (y + 1 < modelH) {
                            int neighbor = idx + modelW;
                            if (isTextPixel(probs, visited, neighbor)) {
                                visited[neighbor] = true;
                                stack[stackSize] = neighbor;
                                stackSize++;
                            }
                        }
                    }
                    // Components with a mean probability below 0.5 are dropped; total is at least
                    // 1 because the seed pixel is always counted.
                    if (!(scoreSum / total < 0.5d)) {
                        float width = maxX - minX + 1;
                        float height = maxY - minY + 1;
                        // Components thinner than 3 model pixels on either side are discarded.
                        if (!(Math.min(width, height) < 3.0f)) {
                            // The margin is area * 1.2 divided by perimeter: a 100x20 component
                            // gets 2000 * 1.2 / 240 = 10 model pixels on every side.
                            float unclipRatio = width * height * 1.2f / ((width + height) * 2.0f);
                            // Edges are expanded, scaled to original pixels, truncated by the int
                            // cast, then clamped to the image; maxX + 1 and maxY + 1 make right
                            // and bottom exclusive, as Rect expects.
                            int left = (int) ((minX - unclipRatio) * scaleX);
                            int top = (int) ((minY - unclipRatio) * scaleY);
                            int right = (int) ((maxX + 1 + unclipRatio) * scaleX);
                            int bottom = (int) ((maxY + 1 + unclipRatio) * scaleY);
                            Rect rect = new Rect(left < 0 ? 0 : left, top < 0 ? 0 : top,
                                    right > imageW ? imageW : right, bottom > imageH ? imageH : bottom);
                            // Boxes with a side of 3 pixels or less after clamping are dropped.
                            if (rect.width() > 3 && rect.height() > 3) {
                                rects.add(rect);
                            }
                        }
                    }
                }
            }
            long tPost = System.nanoTime();
            ArrayList splitRects = new ArrayList<>();
            for (Rect rect2 : rects) {
                // Each detected box is replaced by the list BitmapSplitUtils.splitIntoColumns
                // returns for it with 0.65, and all results are collected together.
                CollectionUtils.addAll(BitmapSplitUtils.splitIntoColumns(bitmap, rect2, 0.65f), splitRects);
            }
            this.postprocessTimeMs = (System.nanoTime() - tPost) / 1000000L;
            // Boxes are sorted by the two combined DispatchFunction2 comparators, and only the
            // first 1000 are kept.
            List sorted = CollectionUtils.take(1000, CollectionUtils.sortedWith(splitRects,
                    FunctionUtils.combine(new DispatchFunction2((byte) 20), new DispatchFunction2((byte) 21))));
            this.detectTimeMs = SystemClock.elapsedRealtime() - tStart;
            long tRec = SystemClock.elapsedRealtime();
            ArrayList<Entry> recognizeLines = recognizeLines(bitmap, sorted);
            this.recognizeTimeMs = SystemClock.elapsedRealtime() - tRec;
            this.inferenceTimeMs = this.prepareNanos / 1000000L;
            return recognizeLines;
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    /**
     * Can also be called directly with boxes in bitmap coordinates; crops are taken from the
     * bitmap, so every rect must lie inside its bounds.
     */
    public final ArrayList<Entry> recognizeLines(Bitmap bitmap, List<Rect> rects) {
        try {
            // Indices are ordered by LineMapper and processed in groups of up to 6. Results are
            // stored in found by original index, so the output follows the order of rects, not the
            // processing order.
            List order = CollectionUtils.sortedWith(CollectionUtil.indicesOf(rects), new LineMapper(this, rects));
            Entry[] found = new Entry[rects.size()];
            // Строки распознаются пачками по 6
            ArrayList chunked = CollectionUtils.chunked(order, 6);
            int chunkCount = chunked.size();
            for (int ci = 0; ci < chunkCount; ci++) {
                List chunk = (List) chunked.get(ci);
                Iterator it2 = chunk.iterator();
                // Guard: a chunk is expected to be non-empty, and an empty one ends in
                // Checks3.throwEmpty.
                if (!it2.hasNext()) {
                    Checks3.throwEmpty();
                    return null;
                }
                float maxAspect = aspectRatio(rects.get(((Number) it2.next()).intValue()));
                while (it2.hasNext()) {
                    maxAspect = Math.max(maxAspect, aspectRatio(rects.get(((Number) it2.next()).intValue())));
                }
                // All lines in a chunk share one width: 48 times the largest aspect ratio, and at
                // least 96. For example, ratios 3.1 and 5.3 give (int)(5.3 * 48) = 254.
                int wTarget = (int) (Math.max(2.0f, maxAspect) * 48.0f);
                long tPrep = System.nanoTime();
                // Each line needs 3 channels times 48 rows times wTarget floats, hence 144 *
                // wTarget per line.
                int floatCount = chunk.size() * 144 * wTarget;
                float[] batch = this.floatScratch;
                if (batch.length < floatCount) {
                    batch = new float[floatCount];
                    this.floatScratch = batch;
                }
                int[] row = this.rowPixels;
                if (row.length < wTarget * 48) {
                    row = new int[wTarget * 48];
                    this.rowPixels = row;
                }
                int pos = 0;
                for (Object next : chunk) {
                    Rect r = rects.get(((Number) next).intValue());
                    int cols;
                    // Fast path for horizontal boxes on a software bitmap: the crop is drawn
                    // straight into the reused scratch bitmap, with no temporary bitmaps.
                    if (!isVertical(r) && bitmap.getConfig() != Bitmap.Config.HARDWARE) {
                        // Width keeps the box's aspect ratio at height 48, rounded up and clamped
                        // to the range 1 to wTarget: a 200x40 box gives 240 columns if wTarget
                        // allows it.
                        cols = Math.min(wTarget, (int) (float) Math.ceil(r.width() * 48.0f / r.height()));
                        if (cols < 1) {
                            cols = 1;
                        }
                        Bitmap bitmap3 = this.scratchBitmap;
                        Canvas canvas;
                        if (bitmap3 != null && bitmap3.getWidth() >= cols) {
                            canvas = this.scratchCanvas;
                        } else {
                            if (bitmap3 != null) {
                                bitmap3.recycle();
                            }
                            // The replacement is at least 1024 wide, so most later lines fit
                            // without another allocation.
                            Bitmap createBitmap = Bitmap.createBitmap(Math.max(cols, 1024), 48, Bitmap.Config.ARGB_8888);
                            this.scratchBitmap = createBitmap;
                            canvas = this.scratchCanvas = new Canvas(createBitmap);
                        }
                        canvas.drawBitmap(bitmap, r, new Rect(0, 0, cols, 48), this.scratchPaint);
                        // Only the first cols columns are copied into row with stride wTarget; the
                        // rest of each row is padded below.
                        this.scratchBitmap.getPixels(row, 0, wTarget, 0, 0, cols, 48);
                    } else {
                        // Slow path for vertical boxes and HARDWARE bitmaps, using temporary
                        // bitmaps that are recycled afterwards.
                        Bitmap crop;
                        if (!isVertical(r)) {
                            crop = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
                        } else {
                            // Вертикальная строка режется на куски и выкладывается в ряд
                            int slices = Math.max(1, MathUtils.roundToInt((float) r.height() / r.width()));
                            int w = r.width();
                            Bitmap.Config config = Bitmap.Config.ARGB_8888;
                            crop = Bitmap.createBitmap(w * slices, w, config);
                            Canvas dst = new Canvas(crop);
                            Paint paint = new Paint(2);
                            Bitmap hw;
                            // A HARDWARE bitmap is first copied to ARGB_8888 for drawing on this
                            // software canvas, and the copy is recycled after the loop.
                            if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                                hw = bitmap.copy(config, false);
                            } else {
                                hw = bitmap;
                            }
                            for (int i2 = 0; i2 < slices; i2++) {
                                int y1 = r.height() * i2 / slices + r.top;
                                int y2 = r.height() * (i2 + 1) / slices + r.top;
                                dst.drawBitmap(hw, new Rect(r.left, y1, r.right, y2),
                                        new Rect(i2 * w, 0, (i2 + 1) * w, w), paint);
                            }
                            if (hw != bitmap) {
                                hw.recycle();
                            }
                        }
                        // For a strip, width over height equals the slice count, so 90x30 yields
                        // ceil(144) = 144 columns.
                        cols = Math.min(wTarget, (int) (float) Math.ceil(48.0f * crop.getWidth() / crop.getHeight()));
                        if (cols < 1) {
                            cols = 1;
                        }
                        Bitmap resized = Bitmap.createScaledBitmap(crop, cols, 48, true);
                        resized.getPixels(row, 0, wTarget, 0, 0, cols, 48);
                        // createScaledBitmap and createBitmap may return their source, so only
                        // distinct bitmaps are recycled.
                        if (resized != crop) {
                            resized.recycle();
                        }
                        if (crop != bitmap) {
                            crop.recycle();
                        }
                    }
                    // Uses the detector's blue, green, red plane order and normalization. Each row
                    // gets cols values and zeros out to wTarget, and pos advances wTarget per row,
                    // so a line fills 144 * wTarget floats.
                    for (int c = 0; c < 3; c++) {
                        int shift = c << 3;
                        for (int y = 0; y < 48; y++) {
                            int base = y * wTarget;
                            for (int x = 0; x < cols; x++) {
                                batch[pos + x] = pixelNorm[(row[base + x] >> shift) & 255];
                            }
                            int rowEnd = pos + wTarget;
                            Arrays.fill(batch, pos + cols, rowEnd, 0.0f);
                            pos = rowEnd;
                        }
                    }
                }
                FloatBuffer input = ensureBuffer(this.recognizeInput, floatCount);
                this.recognizeInput = input;
                input.put(batch, 0, floatCount);
                ((Buffer) input).rewind();
                this.prepareNanos += System.nanoTime() - tPrep;
                // Shape is the number of lines in the chunk, then 3, 48, wTarget.
                OnnxTensor tensor = OnnxTensor.createTensor(this.env, input, new long[]{chunk.size(), 3L, 48L, wTarget});
                try {
                    OrtSession ortSession = this.recognizeSession;
                    Set<String> inputNames = ortSession.getInputNames();
                    Map feed = Collections.singletonMap(CollectionUtils.first(inputNames), tensor);
                    OrtSession.Result result = ortSession.run(feed);
                    try {
                        OnnxValue value = result.get(0);
                        OnnxTensor tensor2 = (OnnxTensor) value;
                        // The output is read as lines by steps by classes, with the step and class
                        // counts taken from the tensor rather than assumed.
                        long[] shape = tensor2.getInfo().getShape();
                        int steps = (int) shape[1];
                        int classes = (int) shape[2];
                        float[] logits = new float[chunk.size() * steps * classes];
                        tensor2.getFloatBuffer().get(logits);
                        Iterator it3 = chunk.iterator();
                        int index = 0;
                        while (it3.hasNext()) {
                            Object itemIndex = it3.next();
                            int rectIndex = ((Number) itemIndex).intValue();
                            int offset = index * steps * classes;
                            // Жадное CTC-декодирование
                            StringBuilder sb = new StringBuilder();
                            // Greedy CTC decoding: each step takes its arg-max class, class 0 is
                            // the blank, and a repeat of the previous step's class is skipped.
                            // Steps 0,5,5,0,5,7 emit classes 5, 5 and 7, which are charset entries
                            // 4, 4 and 6.
                            float confSum = 0.0f;
                            int kept = 0;
                            int prevArg = -1;
                            for (int t = 0; t < steps; t++) {
                                int base2 = t * classes + offset;
                                float bestVal = logits[base2];
                                int bestArg = 0;
                                for (int c2 = 1; c2 < classes; c2++) {
                                    float v = logits[base2 + c2];
                                    if (v > bestVal) {
                                        bestArg = c2;
                                        bestVal = v;
                                    }
                                }
                                if (bestArg != 0 && bestArg != prevArg) {
                                    List<String> charset = this.charset;
                                    int charIndex = bestArg - 1;
                                    // A class beyond the charset decodes to a space.
                                    sb.append(charIndex >= 0 && charIndex < charset.size() ? charset.get(charIndex) : " ");
                                    // Confidence is the mean of the raw maximum output values of
                                    // the emitted characters.
                                    confSum += bestVal;
                                    kept++;
                                }
                                prevArg = bestArg;
                            }
                            String str2;
                            // A line is dropped when nothing was emitted, its mean is below 0.5,
                            // or its trimmed text is empty; a dropped line leaves its slot in
                            // found null.
                            if (kept == 0 || confSum / kept < 0.5f
                                    || (str2 = StringUtils.trim(sb.toString()).toString()).length() == 0) {
                                str2 = null;
                            }
                            if (str2 != null) {
                                found[rectIndex] = new Entry(str2, rects.get(rectIndex));
                            }
                            index++;
                        }
                    } catch (Throwable th) {
                        AutoCloseables.closeSuppressing(result, th);
                        throw th;
                    }
                    AutoCloseables.closeSuppressing(result, null);
                } catch (Throwable th2) {
                    AutoCloseables.closeSuppressing(tensor, th2);
                    throw th2;
                }
                AutoCloseables.closeSuppressing(tensor, null);
            }
            // Walks indices 0 to rects.size() - 1 in order and keeps only non-null entries.
            IndexRange range = CollectionUtil.indicesOf(rects);
            ArrayList<Entry> out = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (true) {
                IntegerList cursor = (IntegerList) iterator;
                if (!cursor.hasNext) {
                    return out;
                }
                Entry line = found[cursor.nextInt()];
                if (line != null) {
                    out.add(line);
                }
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping, because the generic cast is erased
     * at runtime. The RuntimeException return type lets callers write throw sneakyThrow(t), so the
     * compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
