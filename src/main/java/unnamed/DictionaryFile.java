/*
 * The dictionary file format (.hanzap files shared between users, and the parts sent to the
 * dictionary server), the entry checks, and the seal's message.
 *
 * A file is one part of a dictionary, a UTF-8 JSON object of at most 2 MiB:
 *   {"hanzap_dict": 1, "title": ..., "created": ISO-8601 UTC time, "part": i, "total": n,
 *    "n": entry count, "entries": text, "seal": Signer seal}
 * entries holds one line per entry, "label TAB Russian TAB English", with backslash, tab and line
 * breaks written as \\, \t and \n. The seal signs buildFileBytes(title, created, "i/n",
 * sha256Hex(entries)). A dictionary has at most 50 parts of at most 2000 entries.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Turns ValidatedEntry lists into sealed JSON parts and reads such parts back, with checkEntry as
 * the one rule set that both directions apply to each entry. buildParts collapses the title,
 * filters entries through partitionEntries and rejects text-like input. It then splits the rows
 * into parts of PART_ENTRIES and has Signer seal each part over buildFileBytes. parseDictionary
 * undoes the escaping line by line and rejects the whole file at its first bad entry. It returns
 * the entries, with the seal still to be checked, in an AttestationRequest.
 */
public final class DictionaryFile {
    /** A run of white space; labels and titles have theirs collapsed to one space. */
    public static final Regex blankText = new Regex("\\s+");
    /**
     * Written as hanzap_dict in every part; parseDictionary accepts any value from 1 up to this
     * and reports a higher one as a newer format.
     */
    public static final int FORMAT = 1;
    public static final int MAX_PARTS = 50;
    public static final int PART_ENTRIES = 2000;
    /**
     * Applies to the UTF-8 bytes of a whole part's JSON text, seal included, and is checked only
     * after the part is built.
     */
    public static final int MAX_BYTES = 2 * 1024 * 1024;
    /**
     * MAX_TITLE and MAX_LABEL count code points, while MAX_TRANSLATION counts UTF-16 chars of the
     * translation as given, untrimmed.
     */
    public static final int MAX_TITLE = 40;
    public static final int MAX_LABEL = 32;
    public static final int MAX_TRANSLATION = 200;

    private static final Pattern DIGITS = Pattern.compile("\\d{10,}");
    private static final Pattern URL = Pattern.compile("(?i)(https?://|www\\.)\\S");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+\\.[\\w.-]+");
    /**
     * An ASCII or full-width end mark followed by white space and more text, that is, a sentence
     * break inside one translation; "Hi. Bye" matches, a trailing "etc." does not.
     */
    private static final Pattern SENTENCE = Pattern.compile("[.!?。！？]\\s+\\S");

    private DictionaryFile() {
    }

    public static String sha256Hex(byte[] data) {
        try {
            // SHA-256 is a required algorithm on every Java platform, so the catch only rewraps a
            // checked exception as an unchecked one.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two lowercase hex digits per byte, high nibble first; the & 15 drops the sign
                // extension of negative bytes, so byte 0xAB (-85) gives a then b.
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a file's seal signs. */
    public static byte[] buildFileBytes(String title, String created, String part, String entriesHash) {
        String text = "hanzap-dict-v1\n" + title + "\n" + created + "\n" + part + "\n" + entriesHash + "\n";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String collapse(String text) {
        // Trims first, then turns each inner run of white space into one space, so " 你  好 "
        // becomes "你 好"; labels are compared and stored in this collapsed form.
        return ((Pattern) blankText.pattern).matcher(text.trim()).replaceAll(" ");
    }

    private static boolean hasControl(String text, boolean allowLineBreaks) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (allowLineBreaks && c == '\n') {
                continue;
            }
            // ISO controls include tab and carriage return, so neither may appear even in
            // translations; format characters such as zero-width joiners are caught here too.
            if (Character.isISOControl(c) || Character.getType(c) == Character.FORMAT) {
                return true;
            }
        }
        return false;
    }

    private static int lineBreaks(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        return count;
    }

    /** The reason code for an entry that may not go into a file, or null. */
    public static String checkEntry(String key, String ru, String en) {
        // The checks run in a fixed order and the first failure is the reason returned, so an
        // entry that is both too long and holding a link reports too_long. Only translations may
        // contain line breaks.
        if (hasControl(key, false) || hasControl(ru, true) || hasControl(en, true)) {
            return "control";
        }
        String label = collapse(key);
        if (label.isEmpty() || label.codePointCount(0, label.length()) > MAX_LABEL) {
            return "head_length";
        }
        boolean hanzi = false;
        int latin = 0;
        // Walks by code point, so Han characters outside the Basic Multilingual Plane are
        // classified correctly; digits, spaces and punctuation are not letters and pass unchecked.
        for (int i = 0; i < label.length(); ) {
            int cp = label.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                hanzi = true;
            } else if (Character.isLetter(cp)) {
                // A Cyrillic or other non-Latin letter in the label rejects the entry at once;
                // Latin letters are allowed but counted, for example "T恤" has one.
                if (Character.UnicodeScript.of(cp) != Character.UnicodeScript.LATIN) {
                    return "letters";
                }
                latin++;
            }
        }
        if (!hanzi) {
            return "no_hanzi";
        }
        if (latin > 10) {
            return "latin";
        }
        if (ru.trim().isEmpty() && en.trim().isEmpty()) {
            return "empty";
        }
        if (ru.length() > MAX_TRANSLATION || en.length() > MAX_TRANSLATION) {
            return "too_long";
        }
        // At most three line breaks, so at most four lines, per translation.
        if (lineBreaks(ru) > 3 || lineBreaks(en) > 3) {
            return "lines";
        }
        // The fields are joined with line breaks so that a digit run, link or address cannot be
        // assembled across two fields.
        String all = label + "\n" + ru + "\n" + en;
        if (DIGITS.matcher(all).find()) {
            return "digits";
        }
        if (URL.matcher(all).find()) {
            return "url";
        }
        if (EMAIL.matcher(all).find()) {
            return "email";
        }
        return null;
    }

    /** Splits entries into those that may go into a file (first) and RejectedEntry (second). */
    public static ResultPair partitionEntries(List entries) {
        ArrayList<ValidatedEntry> accepted = new ArrayList<>();
        ArrayList<RejectedEntry> rejected = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        for (Object item : entries) {
            ValidatedEntry entry = (ValidatedEntry) item;
            String reason = checkEntry(entry.key, entry.ru, entry.en);
            // The duplicate test runs only for entries that passed checkEntry and compares
            // collapsed labels. The first valid occurrence is kept, and an invalid earlier copy
            // never blocks a valid later one.
            if (reason == null && !seen.add(collapse(entry.key))) {
                reason = "duplicate";
            }
            if (reason == null) {
                accepted.add(entry);
            } else {
                rejected.add(new RejectedEntry(entry, reason));
            }
        }
        return new ResultPair(accepted, rejected);
    }

    /** True when too many translations are long or whole sentences: a text, not a dictionary. */
    private static boolean looksLikeText(List<String[]> rows) {
        // Fewer than 20 rows never count as text. A row is text-like once any translation is over
        // 60 chars or holds a sentence break, and the list is text when more than a third are: 11
        // of 30 (33 > 30) is, 10 of 30 is not.
        if (rows.size() < 20) {
            return false;
        }
        int textLike = 0;
        for (String[] row : rows) {
            for (int i = 1; i < row.length; i++) {
                if (row[i].length() > 60 || SENTENCE.matcher(row[i]).find()) {
                    textLike++;
                    break;
                }
            }
        }
        return textLike * 3 > rows.size();
    }

    private static boolean validTitle(String title) {
        return title.codePointCount(0, title.length()) <= MAX_TITLE && !hasControl(title, false);
    }

    private static String escape(String text) {
        // The backslash is doubled first, so the backslashes added for tab and line break are not
        // doubled again; a tab becomes backslash t.
        return text.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n");
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A backslash followed by any other character yields that character, and a lone
            // trailing backslash is kept as is; escape produces neither case.
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                out.append(next == 't' ? '\t' : next == 'n' ? '\n' : next);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Builds the sealed parts of a dictionary from ValidatedEntry items (entries that fail the
     * checks are left out). Throws IllegalArgumentException with "title", "empty",
     * "not_dictionary", "too_many_parts" or "too_large", and VerificationUnavailableException
     * when the phone cannot seal.
     */
    public static ArrayList buildParts(List entries, String title) {
        // The title is collapsed before it is validated, so outer and repeated spaces do not count
        // toward MAX_TITLE; an empty title passes.
        String name = collapse(title);
        if (!validTitle(name)) {
            throw new IllegalArgumentException("title");
        }
        // Rejected entries are dropped silently here; callers that need the reasons call
        // partitionEntries themselves.
        List<ValidatedEntry> accepted = (List<ValidatedEntry>) partitionEntries(entries).first;
        if (accepted.isEmpty()) {
            throw new IllegalArgumentException("empty");
        }
        ArrayList<String[]> rows = new ArrayList<>();
        for (ValidatedEntry entry : accepted) {
            // The rows keep the collapsed label and the trimmed translations; this is what goes
            // into the file and what looksLikeText judges.
            rows.add(new String[]{collapse(entry.key), entry.ru.trim(), entry.en.trim()});
        }
        if (looksLikeText(rows)) {
            throw new IllegalArgumentException("not_dictionary");
        }
        // Ceiling division: 4001 rows give (4001 + 1999) / 2000 = 3 parts of 2000, 2000 and 1
        // entries, while 100001 rows give 51 parts and fail.
        int total = (rows.size() + PART_ENTRIES - 1) / PART_ENTRIES;
        if (total > MAX_PARTS) {
            throw new IllegalArgumentException("too_many_parts");
        }
        Signer signer = Signer.INSTANCE;
        signer.prepare();
        // One timestamp in whole UTC seconds is shared by every part, so each seal ties its part
        // to the same dictionary.
        String created = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        ArrayList<byte[]> parts = new ArrayList<>(total);
        try {
            for (int part = 1; part <= total; part++) {
                List<String[]> chunk = rows.subList((part - 1) * PART_ENTRIES, Math.min(rows.size(), part * PART_ENTRIES));
                StringBuilder text = new StringBuilder();
                for (String[] row : chunk) {
                    text.append(escape(row[0])).append('\t').append(escape(row[1])).append('\t').append(escape(row[2])).append('\n');
                }
                String entriesText = text.toString();
                String partLabel = part + "/" + total;
                // The seal covers the hash of the escaped entries text exactly as stored, so any
                // change to that field, even to its escaping, no longer matches the seal.
                byte[] message = buildFileBytes(name, created, partLabel, sha256Hex(entriesText.getBytes(StandardCharsets.UTF_8)));
                JSONObject json = new JSONObject()
                        .put("hanzap_dict", FORMAT)
                        .put("title", name)
                        .put("created", created)
                        .put("part", part)
                        .put("total", total)
                        .put("n", chunk.size())
                        .put("entries", entriesText)
                        .put("seal", signer.sign(message));
                byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
                // A single oversize part aborts the whole build, and the parts already sealed are
                // discarded.
                if (bytes.length > MAX_BYTES) {
                    throw new IllegalArgumentException("too_large");
                }
                parts.add(bytes);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return parts;
    }

    /**
     * Reads one dictionary file. Throws ImportException: ("too_large", 0, "size"), ("version", 0,
     * "format") for a newer format, ("invalid", 0, "not_dictionary") for something else,
     * ("invalid", line, reason) for an entry that fails the checks, ("invalid", 0,
     * "not_dictionary:text") for a text rather than a dictionary, ("seal", 0, "missing").
     * The seal itself is checked by AttestationVerifier.
     */
    public static AttestationRequest parseDictionary(byte[] bytes) {
        // The raw bytes are checked against the same limit buildParts enforces, before any
        // parsing.
        if (bytes.length > MAX_BYTES) {
            throw new ImportException("too_large", 0, "size");
        }
        JSONObject json;
        try {
            json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ImportException("invalid", 0, "not_dictionary");
        }
        // A missing or non-numeric marker reads as 0, so any other JSON object is reported as not
        // a dictionary rather than as a bad format.
        int format = json.optInt("hanzap_dict", 0);
        if (format <= 0) {
            throw new ImportException("invalid", 0, "not_dictionary");
        }
        if (format > FORMAT) {
            throw new ImportException("version", 0, "format");
        }
        String title = json.optString("title", "");
        String created = json.optString("created", "");
        int part = json.optInt("part", 0);
        int total = json.optInt("total", 0);
        Object entriesValue = json.opt("entries");
        // Unlike buildParts, this validates the title as stored, without collapsing it; part must
        // lie in 1..total and total in 1..MAX_PARTS.
        if (!(entriesValue instanceof String) || !validTitle(title) || created.isEmpty()
                || total < 1 || total > MAX_PARTS || part < 1 || part > total) {
            throw new ImportException("invalid", 0, "format");
        }
        String entriesText = (String) entriesValue;
        ArrayList<DictEntry> entries = new ArrayList<>();
        ArrayList<String[]> rows = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        // The limit -1 keeps trailing empty strings, so only the one empty string after the final
        // line break is skipped; a blank line anywhere else has one field and fails with its
        // 1-based line number.
        String[] lines = entriesText.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.isEmpty() && i == lines.length - 1) {
                break;
            }
            String[] fields = line.split("\t", -1);
            if (fields.length != 3) {
                throw new ImportException("invalid", i + 1, "format");
            }
            String key = unescape(fields[0]);
            String ru = unescape(fields[1]);
            String en = unescape(fields[2]);
            String reason = checkEntry(key, ru, en);
            // Unlike buildParts, which drops bad entries, import rejects the whole file at its
            // first bad or duplicate line.
            if (reason == null && !seen.add(collapse(key))) {
                reason = "duplicate";
            }
            if (reason != null) {
                throw new ImportException("invalid", i + 1, reason);
            }
            Map<String, String> values = new LinkedHashMap<>();
            // Only non-blank translations are stored, trimmed, under the collapsed label;
            // looksLikeText below sees the untrimmed fields.
            if (!ru.trim().isEmpty()) {
                values.put("ru", ru.trim());
            }
            if (!en.trim().isEmpty()) {
                values.put("en", en.trim());
            }
            entries.add(new DictEntry(collapse(key), values));
            rows.add(new String[]{key, ru, en});
        }
        // The declared n must equal the number of lines read; a missing n reads as -1 and always
        // fails, and so does an empty entries text.
        if (entries.isEmpty() || json.optInt("n", -1) != entries.size() || entries.size() > PART_ENTRIES) {
            throw new ImportException("invalid", 0, "format");
        }
        if (looksLikeText(rows)) {
            throw new ImportException("invalid", 0, "not_dictionary:text");
        }
        JSONObject seal = json.optJSONObject("seal");
        // A seal that is present but is not a JSON object also reads as null and is reported as
        // missing.
        if (seal == null) {
            throw new ImportException("seal", 0, "missing");
        }
        return new AttestationRequest(title, created, part, total, entries, entriesText, seal);
    }
}
