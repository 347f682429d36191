/*
 * Stand-in for ML Kit's on-device text recognizer (stubs/; the code names it by its short name
 * zzn). ML Kit's recognizer runs only on a phone, so this one hands the image to Debian's
 * tesseract command (packages tesseract-ocr and tesseract-ocr-chi-sim, simplified Chinese and
 * English) and turns the words and boxes of its TSV output into the text the callers read: a
 * TextBlockList whose blocks (LayoutBlock) hold lines (TextLine), each line holding its words
 * (TextBlockInfo) with their boxes and corner points. u starts the recognition on the recognizer's
 * executor and returns its task at once; the task fails when tesseract can't be run.
 */
package com.google.mlkit.vision.text.internal;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.ImageInput;
import unnamed.ImmutableObjectList;
import unnamed.LayoutBlock;
import unnamed.OcrEngineHolder;
import unnamed.OcrResult;
import unnamed.TextBlockInfo;
import unnamed.TextBlockList;
import unnamed.TextLine;

public class zzn extends MobileVisionBase implements OcrEngineHolder {
    /** Languages tesseract reads: simplified Chinese first, then English. */
    static final String LANGUAGES = "chi_sim+eng";
    static final long TIMEOUT_SECONDS = 60;

    public final Executor executor;

    /**
     * The detector, the thread pools and the options of ML Kit's recognizer are taken as given and
     * not used: tesseract does the detection.
     */
    public zzn(Object detector, Executor executor, Object threadPools, Object options) {
        this.executor = executor;
    }

    /** Recognizes the text of the image on the executor; the task completes with a TextBlockList. */
    public final OcrResult u(ImageInput input) {
        final Bitmap bitmap = input.bitmap;
        final OcrResult task = new OcrResult();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object page;
                try {
                    page = recognize(bitmap);
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
                task.setResult(page);
            }
        });
        return task;
    }

    /** Each recognition runs its own tesseract process, so closing has nothing to release. */
    @Override
    public void close() {
    }

    /** Writes the bitmap as a PPM file, runs tesseract on it and reads its TSV output. */
    static TextBlockList recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File image = File.createTempFile("ocr", ".ppm");
        try {
            writePpm(bitmap, image);
            ProcessBuilder builder = new ProcessBuilder("tesseract", image.getPath(), "stdout",
                    "-l", LANGUAGES, "tsv");
            builder.redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread each: tesseract's OpenMP threads make it many times slower on a busy machine.
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            String tsv;
            try (InputStream out = process.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = out.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                tsv = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException("tesseract took longer than " + TIMEOUT_SECONDS + " s");
            }
            if (process.exitValue() != 0) {
                throw new IOException("tesseract failed with exit code " + process.exitValue());
            }
            return parseTsv(tsv);
        } finally {
            image.delete();
        }
    }

    /** Binary PPM (P6): tesseract reads it directly, and it needs no image encoder. */
    static void writePpm(Bitmap bitmap, File file) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        byte[] rgb = new byte[width * 3];
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(("P6\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII));
            for (int y = 0; y < height; y++) {
                bitmap.getPixels(row, 0, width, 0, y, width, 1);
                for (int x = 0; x < width; x++) {
                    int color = row[x];
                    rgb[3 * x] = (byte) (color >> 16);
                    rgb[3 * x + 1] = (byte) (color >> 8);
                    rgb[3 * x + 2] = (byte) color;
                }
                out.write(rgb);
            }
        }
    }

    /**
     * The word rows (level 5) of tesseract's TSV, grouped into lines by block, paragraph and line
     * number, and the lines into blocks by block number, in the order tesseract gives them.
     */
    static TextBlockList parseTsv(String tsv) {
        Map<String, List<Word>> lines = new LinkedHashMap<>();
        Map<String, List<String>> blockLines = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !"5".equals(cols[0])) {
                continue;
            }
            String text = cols[11].trim();
            if (text.isEmpty()) {
                continue;
            }
            int left = Integer.parseInt(cols[6]);
            int top = Integer.parseInt(cols[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(cols[8]), top + Integer.parseInt(cols[9]));
            String blockKey = cols[1] + "." + cols[2];
            String lineKey = blockKey + "." + cols[3] + "." + cols[4];
            if (!lines.containsKey(lineKey)) {
                lines.put(lineKey, new ArrayList<>());
                blockLines.computeIfAbsent(blockKey, k -> new ArrayList<>()).add(lineKey);
            }
            lines.get(lineKey).add(new Word(text, box));
        }

        List<Object> blocks = new ArrayList<>();
        StringBuilder pageText = new StringBuilder();
        for (List<String> lineKeys : blockLines.values()) {
            List<Object> blockLinesOut = new ArrayList<>();
            StringBuilder blockText = new StringBuilder();
            Rect blockBox = null;
            for (String lineKey : lineKeys) {
                List<Word> words = lines.get(lineKey);
                List<Object> elements = new ArrayList<>();
                StringBuilder lineText = new StringBuilder();
                Rect lineBox = null;
                for (Word word : words) {
                    if (lineText.length() > 0 && needsSpace(lineText, word.text)) {
                        lineText.append(' ');
                    }
                    lineText.append(word.text);
                    lineBox = union(lineBox, word.box);
                    elements.add(new TextBlockInfo(word.text, word.box, corners(word.box), language(word.text),
                            ImmutableObjectList.EMPTY));
                }
                String text = lineText.toString();
                blockLinesOut.add(new TextLine(text, lineBox, corners(lineBox), language(text), elements));
                if (blockText.length() > 0) {
                    blockText.append('\n');
                }
                blockText.append(text);
                blockBox = union(blockBox, lineBox);
            }
            String text = blockText.toString();
            blocks.add(new LayoutBlock(text, blockBox, corners(blockBox), language(text), blockLinesOut));
            if (pageText.length() > 0) {
                pageText.append('\n');
            }
            pageText.append(text);
        }
        return new TextBlockList(pageText.toString(), blocks);
    }

    /** Words are joined by a space, except next to Chinese or Japanese characters, which use none. */
    static boolean needsSpace(CharSequence before, String next) {
        int last = Character.codePointBefore(before, before.length());
        return !isCjk(last) && !isCjk(next.codePointAt(0));
    }

    static boolean isCjk(int codePoint) {
        Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
        if (script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA) {
            return true;
        }
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        return block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /** "zh" for text with Chinese characters, else "und" (undetermined), as a BCP 47 tag. */
    static String language(String text) {
        return text.codePoints().anyMatch(cp -> Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN)
                ? "zh" : "und";
    }

    /** Corners clockwise from the top left. */
    static List<Point> corners(Rect box) {
        return Arrays.asList(new Point(box.left, box.top), new Point(box.right, box.top),
                new Point(box.right, box.bottom), new Point(box.left, box.bottom));
    }

    static Rect union(Rect sum, Rect box) {
        if (sum == null) {
            return new Rect(box);
        }
        sum.union(box);
        return sum;
    }

    static final class Word {
        final String text;
        final Rect box;

        Word(String text, Rect box) {
            this.text = text;
            this.box = box;
        }
    }
}
