/*
 * Text helpers: trimming (whitespace as Character.isWhitespace sees it), searching, splitting,
 * taking parts before or after a delimiter, cutting to a length and reading text from bytes or a
 * stream (UTF-8). StringSplitter is the same set of helpers under another name.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public abstract class StringUtils {

    // ---- trimming ----

    public static String trim(String text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            boolean match = Character.isWhitespace(text.charAt(!startFound ? start : end));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!match) {
                break;
            } else {
                end--;
            }
        }
        return text.subSequence(start, end + 1).toString();
    }

    public static String trimWhitespace(CharSequence text) {
        return trim(text.toString());
    }

    public static String strip(CharSequence text) {
        return trim(text.toString());
    }

    public static String trimStart(CharSequence text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return text.subSequence(i, length).toString();
            }
        }
        return "";
    }

    public static String trimEnd(CharSequence text) {
        for (int i = text.length() - 1; i >= 0; i--) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return text.subSequence(0, i + 1).toString();
            }
        }
        return "";
    }

    /** Unicode NFC form of the text with surrounding whitespace removed. */
    public static String normalize(String text) {
        return trim(Normalizer.normalize(text, Normalizer.Form.NFC));
    }

    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // ---- searching ----

    public static boolean contains(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    public static boolean containsText(CharSequence text, CharSequence other) {
        return contains(text, other);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return contains(text, c);
    }

    /** Index of other in text at or after start, or -1. */
    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase) {
        int from = Math.max(start, 0);
        if (!ignoreCase) {
            return text.toString().indexOf(other, from);
        }
        int last = text.length() - other.length();
        for (int i = from; i <= last; i++) {
            if (regionMatches(other, 0, text, i, other.length(), true)) {
                return i;
            }
        }
        return -1;
    }

    /** Index of other in text from start; defaults gives the arguments left at their default
     *  (bit 2: start is 0), and the search is case-sensitive. */
    public static int indexOf(CharSequence text, String other, int start, int defaults) {
        return indexOf(text, other, (defaults & 2) != 0 ? 0 : start, false);
    }

    /** Index of c in text from start, or -1; defaults as above (bit 2: start is 0). */
    public static int indexOf(char c, int start, int defaults, CharSequence text) {
        return text.toString().indexOf(c, (defaults & 2) != 0 ? 0 : Math.max(start, 0));
    }

    public static boolean regionMatches(CharSequence text, int offset, CharSequence other, int otherOffset,
            int length, boolean ignoreCase) {
        return text.toString().regionMatches(ignoreCase, offset, other.toString(), otherOffset, length);
    }

    // ---- characters ----

    public static char first(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(0);
    }

    public static Character firstCharOrNull(CharSequence text) {
        return text.length() == 0 ? null : Character.valueOf(text.charAt(0));
    }

    public static Character charAtOrNull(int index, CharSequence text) {
        return index >= 0 && index < text.length() ? Character.valueOf(text.charAt(index)) : null;
    }

    // ---- parts ----

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The text before the first delimiter, or all of it when there is none. */
    public static String beforeChar(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    public static String substringBefore(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(index + delimiter.length());
    }

    /** The text after the first delimiter, or missing when there is none. */
    public static String getSuffixOr(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }

    /** The text after the last delimiter, or missing when there is none. */
    public static String lastIndexOrDefault(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }

    /** The text after the last delimiter, or all of it when there is none. */
    public static String lastSegment(String text, char delimiter) {
        return lastIndexOrDefault(text, delimiter, text);
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The text with each separator written as a percent escape, so that it reads as data. */
    public static String escapeSeparator(String text, char separator) {
        return text.replace(String.valueOf(separator), String.format("%%%02X", (int) separator));
    }

    // ---- cutting ----

    /** At most n first characters of the text. */
    public static String truncate(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    public static String truncateTo(int n, String text) {
        return truncate(n, text);
    }

    public static String limitLength(int n, String text) {
        return truncate(n, text);
    }

    // ---- splitting ----

    /** Splits at any of the delimiters; with none, the whole text is the one part. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    parts.add(text.subSequence(start, i).toString());
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    /** Splits at each occurrence of any of the delimiters (the first one that matches wins). */
    public static List<String> splitByString(CharSequence text, String[] delimiters) {
        String s = text.toString();
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        outer:
        while (i < s.length()) {
            for (String delimiter : delimiters) {
                if (delimiter.length() > 0 && s.startsWith(delimiter, i)) {
                    parts.add(s.substring(start, i));
                    i += delimiter.length();
                    start = i;
                    continue outer;
                }
            }
            i++;
        }
        parts.add(s.substring(start));
        return parts;
    }

    /** The lines of the text, split at \r\n, \n or \r. */
    public static List<String> lines(CharSequence text) {
        ArrayList<String> lines = new ArrayList<>();
        int start = 0;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                lines.add(text.subSequence(start, i).toString());
                if (c == '\r' && i + 1 < length && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
        }
        lines.add(text.subSequence(start, length).toString());
        return lines;
    }

    // ---- reading ----

    public static String readText(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Reads the stream to its end as UTF-8 text and closes it (an IOException passes through). */
    public static String readText(InputStream in) {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw FileUtils.sneaky(e);
        }
    }
}
