/*
 * The phrase list: the Chinese lines that came up at least twice, read from the remembered
 * translations (RefineDictionary's table t, where hits counts the times a line came up after the
 * first). Prices and long numbers (PATTERN) are cut out of each line first; lines that differ only
 * in them count as one. A phrase's key keeps the line breaks of the cut line, its text is the same
 * on one line, its sample is the translation and its count the times it came up. The texts the user
 * unticked stay unticked (writeRowMark, pref "phrases_excluded", one per line). sealText gives the
 * bytes the upload's seal signs; exportFrequent writes the list as a TSV for the technical screen.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PayloadBuilder {
    public static final ValueHolder holder = new ValueHolder();
    /** A price (¥12, 12.5元, 3块) or a number of five digits or more (phones, orders, codes). */
    public static final Regex PATTERN = new Regex("[\u00a5\uffe5]\\s*\\d+(?:[.,]\\d+)?|\\d+(?:[.,]\\d+)?\\s*(?:\u5143|\u5757)|\\d(?:[ -]?\\d){4,}");
    private static final int MIN_COUNT = 2;

    private PayloadBuilder() {
    }

    /** The list for the phrases screen, with the number of lines left out and the unticked texts. */
    public static DeferredAction build(Context context) {
        int[] skipped = new int[1];
        ArrayList phrases = collect(context, skipped);
        return new DeferredAction(phrases, skipped[0], readExcluded(context));
    }

    /** Writes label, count and translation of each phrase; returns the number of rows. */
    public static Integer exportFrequent(Context context, File target) throws IOException {
        ArrayList phrases = collect(context, new int[1]);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(target), Charsets.utf8));
        try {
            writer.write("label\tcount\ttr\n");
            for (Object item : phrases) {
                Phrase phrase = (Phrase) item;
                writer.write(phrase.text + "\t" + phrase.count + "\t" + phrase.sample + "\n");
            }
        } finally {
            writer.close();
        }
        return Integer.valueOf(phrases.size());
    }

    /** Remembers a text as unticked (excluded true) or ticks it again. */
    public static synchronized void writeRowMark(Context context, String label, boolean excluded) {
        Set set = readExcluded(context);
        if (excluded ? set.add(label) : set.remove(label)) {
            PrefsStore.writePref(context, "phrases_excluded", CollectionUtils.joinToString(set, "\n", null, 62));
        }
    }

    /** The signed text: a format line, the creation time and the SHA-256 of the list text. */
    public static byte[] sealText(String created, String listText) {
        String hash = DictionaryFile.sha256Hex(listText.getBytes(Charsets.utf8));
        return ("hanzap-phrases-v1\n" + created + "\n" + hash + "\n").getBytes(Charsets.utf8);
    }

    private static Set readExcluded(Context context) {
        LinkedHashSet set = new LinkedHashSet();
        String stored = PrefsStore.readPref(context, "phrases_excluded");
        if (stored != null) {
            for (String line : stored.split("\n")) {
                if (line.length() > 0) {
                    set.add(line);
                }
            }
        }
        return set;
    }

    /** The cut line, its line breaks kept; empty when no Chinese is left in it. */
    private static String cut(String zh) {
        StringBuilder sb = new StringBuilder();
        for (String line : PATTERN.replaceAll(zh, " ").split("\n")) {
            String part = line.replaceAll("[\\s\u3000]+", " ").trim();
            if (part.length() > 0) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        String key = sb.toString();
        return PriceLabelRules.CJK_PATTERN.containsMatchIn(key) ? key : "";
    }

    // Lines of the remembered translations, most frequent first; skipped[0] gets the number of
    // lines left out (came up once, or nothing Chinese left after the cut).
    private static ArrayList collect(Context context, int[] skipped) {
        SQLiteDatabase db = RefineDictionary.typeTwo.openDatabase(context);
        ArrayList result = new ArrayList();
        if (db == null) {
            return result;
        }
        // One entry per source line: the most-hit row gives its translation and count.
        LinkedHashMap<String, Object[]> lines = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("SELECT zh, tr, hits FROM t ORDER BY hits DESC, used DESC", null);
        try {
            while (cursor.moveToNext()) {
                String zh = cursor.getString(0);
                if (!lines.containsKey(zh)) {
                    lines.put(zh, new Object[]{cursor.getString(1), Long.valueOf(cursor.getLong(2) + 1)});
                }
            }
        } finally {
            cursor.close();
        }
        LinkedHashMap<String, Object[]> byKey = new LinkedHashMap<>();
        for (java.util.Map.Entry<String, Object[]> line : lines.entrySet()) {
            String key = cut(line.getKey());
            if (key.length() == 0) {
                skipped[0]++;
                continue;
            }
            Object[] merged = byKey.get(key);
            if (merged == null) {
                byKey.put(key, new Object[]{line.getValue()[0], line.getValue()[1], Integer.valueOf(1)});
            } else {
                merged[1] = Long.valueOf((Long) merged[1] + (Long) line.getValue()[1]);
                merged[2] = Integer.valueOf((Integer) merged[2] + 1);
            }
        }
        for (java.util.Map.Entry<String, Object[]> entry : byKey.entrySet()) {
            long count = (Long) entry.getValue()[1];
            if (count < MIN_COUNT) {
                skipped[0] += (Integer) entry.getValue()[2];
                continue;
            }
            String key = entry.getKey();
            String tr = entry.getValue()[0] == null ? "" : RefineDictionary.flattenWhitespace((String) entry.getValue()[0]);
            result.add(new Phrase(key, key.replace('\n', ' '), tr, (int) Math.min(count, Integer.MAX_VALUE)));
        }
        result.sort((a, b) -> Integer.compare(((Phrase) b).count, ((Phrase) a).count));
        return result;
    }
}
