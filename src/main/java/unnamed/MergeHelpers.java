/*
 * The dictionary merge: compares the entries of an imported file with the user's dictionary
 * (new, same, different), records where an imported entry came from so that an author's entries
 * can be taken back later, and finds which parts of a dictionary were received before. Also the
 * number table the merge entries use to see whether a translation keeps the numbers of its
 * Chinese label (二十 = 20, 3万 = 30000, 8折 = 80 % or 20 % off).
 */
package unnamed;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MergeHelpers {
    /** Chinese digit characters and their values. */
    public static final Map CHINESE_DIGITS;
    /** The same digit table, as DispatchFunction2 reads it. */
    public static final Map table;
    /** The same digit table, as ActionTask reads it. */
    public static final Map DEFAULTS;
    /** A number in a translation: digit groups (1 234 567, 12,345) or a plain or decimal number. */
    public static final Regex NUMBER_PATTERN = new Regex("\\d{1,3}(?:[ ,\\u00A0\\u202F]\\d{3})+|\\d+(?:[.,]\\d+)?");

    static {
        HashMap digits = new HashMap();
        String chars = "零〇一二两三四五六七八九";
        int[] values = {0, 0, 1, 2, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int i = 0; i < values.length; i++) {
            digits.put(Character.valueOf(chars.charAt(i)), Integer.valueOf(values[i]));
        }
        CHINESE_DIGITS = Collections.unmodifiableMap(digits);
        table = CHINESE_DIGITS;
        DEFAULTS = CHINESE_DIGITS;
    }

    private MergeHelpers() {
    }

    /** Full-width digits, letters and signs become their plain forms (NFKC). */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFKC);
    }

    /**
     * Adds one number found in a label as a group of values any of which a translation may show:
     * the number itself, times 10 000 before 万, and for a discount (折) both the price share in
     * percent and the discount in percent.
     */
    public static void addNumber(List groups, BigDecimal value, Character unit) {
        LinkedHashSet accepted = new LinkedHashSet();
        accepted.add(value);
        if (unit != null) {
            char c = unit.charValue();
            if (c == '万') {
                accepted.add(value.multiply(BigDecimal.valueOf(10000L)));
            } else if (c == '折') {
                BigDecimal share = value.compareTo(BigDecimal.TEN) < 0 ? value.multiply(BigDecimal.TEN) : value;
                accepted.add(share.stripTrailingZeros());
                accepted.add(BigDecimal.valueOf(100L).subtract(share).stripTrailingZeros());
            }
        }
        groups.add(accepted);
    }

    /**
     * Compares the file's entries with the user's dictionary, entry by entry in file order: a key
     * the user lacks is new (first), one whose file translations the user already has word for
     * word is the same (second), any other is different (third).
     */
    public static MergeMetadata buildMerge(Map userDict, List entries) {
        ArrayList newEntries = new ArrayList();
        ArrayList sameEntries = new ArrayList();
        ArrayList differences = new ArrayList();
        for (Object item : entries) {
            DictEntry entry = (DictEntry) item;
            Map local = (Map) userDict.get(entry.key);
            JsonMapWrapper remote = new JsonMapWrapper(entry.values);
            if (local == null || local.isEmpty()) {
                newEntries.add(new UnitNumberParser(entry.key, Collections.emptyMap(), remote));
                continue;
            }
            boolean same = true;
            for (Object name : remote.backingKeys()) {
                if (!String.valueOf(remote.get(name)).equals(local.get(name))) {
                    same = false;
                    break;
                }
            }
            (same ? sameEntries : differences).add(new UnitNumberParser(entry.key, local, remote));
        }
        return new MergeMetadata(newEntries, sameEntries, differences);
    }

    /** The same comparison as buildMerge, made again when the merge is written. */
    public static MergeMetadata diff(Map values, List entries) {
        return buildMerge(values, entries);
    }

    /**
     * Records that key was written by an import: stamp holds the author hash, the file's creation
     * time and the upload time. The user's values before the import go into prev, with the
     * record they had (src), so that the change can be taken back. A backup of one's own
     * (asOwn) leaves no record: the entry is the user's own.
     */
    public static void recordEntry(boolean asOwn, JSONObject entries, MergeMetadata stamp, String key, Map localValues) throws JSONException {
        JSONObject previous = entries.optJSONObject(key);
        if (asOwn) {
            entries.remove(key);
            return;
        }
        JSONObject record = new JSONObject()
                .put("author", stamp.first)
                .put("created", stamp.second)
                .put("upload", stamp.third);
        if (localValues != null && !localValues.isEmpty()) {
            JSONObject prev = new JSONObject();
            for (Object name : localValues.keySet()) {
                prev.put((String) name, localValues.get(name));
            }
            if (previous != null) {
                prev.put("src", previous);
            }
            record.put("prev", prev);
        }
        entries.put(key, record);
    }

    /**
     * The earlier state prev describes, with every layer that author wrote left out: where the
     * record a state came from (src) is by author, the state before that one is used instead.
     * Null when nothing older than the author's changes is left.
     */
    public static JSONObject withoutAuthor(String author, JSONObject prev) throws JSONException {
        JSONObject state = prev;
        while (state != null) {
            JSONObject src = state.optJSONObject("src");
            if (src == null) {
                return state;
            }
            if (author.equals(src.optString("author"))) {
                state = src.optJSONObject("prev");
                continue;
            }
            JSONObject copy = new JSONObject(state.toString());
            JSONObject srcCopy = copy.getJSONObject("src");
            JSONObject older = withoutAuthor(author, src.optJSONObject("prev"));
            if (older == null) {
                srcCopy.remove("prev");
            } else {
                srcCopy.put("prev", older);
            }
            return copy;
        }
        return null;
    }

    /**
     * The part numbers of dictionary key that were received before from author, from the
     * "received" record of the user's dictionary file; empty when there is none.
     */
    public static Set<Integer> existingKeys(JSONObject state, String key, String author) {
        LinkedHashSet<Integer> parts = new LinkedHashSet<>();
        JSONObject received = state.optJSONObject("received");
        JSONObject record = received != null ? received.optJSONObject(key) : null;
        if (record == null || !author.equals(record.optString("author"))) {
            return parts;
        }
        JSONArray list = record.optJSONArray("parts");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                int part = list.optInt(i, -1);
                if (part > 0) {
                    parts.add(Integer.valueOf(part));
                }
            }
        }
        return parts;
    }
}
