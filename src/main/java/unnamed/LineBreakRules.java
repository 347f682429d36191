/*
 * Breaks text into pieces of at most 60 code points, passes each to a handler and joins the
 * answers. wrapText normalizes line endings and trims, then, only for text longer than 60 code
 * points, splits in stages: on newlines, after sentence enders, after commas, on spaces regrouped
 * into chunks, and finally by hard cuts that avoid breaking digit runs; it then trims, drops empty
 * pieces and re-merges short neighbours. The static code point sets drive each stage, and
 * isInfixBetweenDigits keeps marks inside numbers from counting as breaks. Pieces without letters
 * or digits bypass the handler, and shouldQuit is polled around every handler call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class LineBreakRules {
    public static final LineBreakRules INSTANCE = new LineBreakRules();
    /**
     * The sets are filled once in the static block and queried with int code points, as produced
     * by codePoints().
     */
    public static final Set sentenceEnders;
    public static final Set commas;
    public static final Set closers;
    public static final Set infixes;
    public static final Set whitespace;

    static {
        // Strings become code point arrays so that a character outside the Basic Multilingual
        // Plane counts as one entry; getClass() is only a null check.
        int[] cp1 = "。！？；!?;…".codePoints().toArray();
        cp1.getClass();
        sentenceEnders = ByteArrays.toSet(cp1);

        int[] cp2 = "，,、：:".codePoints().toArray();
        cp2.getClass();
        commas = ByteArrays.toSet(cp2);

        int[] cp3 = "”’」』）)】》\"'".codePoints().toArray();
        cp3.getClass();
        closers = ByteArrays.toSet(cp3);

        int[] cp4 = ".,:，：．-－–—~～/／".codePoints().toArray();
        cp4.getClass();
        infixes = ByteArrays.toSet(cp4);

        // trimWhitespace strips exactly the code points listed here.
        whitespace = ByteArrays.toSet(new int[]{9, 10, 11, 12, 13, 32, 133, 160, 5760, 8192, 8193, 8194, 8195, 8196,
                8197, 8198, 8199, 8200, 8201, 8202, 8232, 8233, 8239, 8287, 12288, 65279});
    }

    /**
     * Cuts textArr after each boundary, keeping the boundary, any further boundaries and closing
     * marks with the piece before; a tail with no boundary is kept too, and an empty array gives
     * an empty list. Example: "好。」下" with sentenceEnders gives "好。」" and "下".
     */
    public static ArrayList splitAt(int[] textArr, Set boundaries) {
        ArrayList result = new ArrayList();
        int end = 0;
        outer:
        while (true) {
            int start = end;
            for (; end < textArr.length; end++) {
                // A comma or colon with digits on both sides, as in 1,000 or 10:30, is not a break
                // even though the set contains it.
                if (boundaries.contains(textArr[end]) && !isInfixBetweenDigits(textArr, end)) {
                    // Keep following boundary marks and closing quotes/brackets with this piece.
                    while (++end < textArr.length) {
                        if (boundaries.contains(textArr[end])) {
                            continue;
                        }
                        if (!closers.contains(textArr[end])) {
                            break;
                        }
                    }
                    result.add(ByteArrays.copyOfRange(start, end, textArr));
                    continue outer;
                }
            }
            if (start < textArr.length) {
                result.add(ByteArrays.copyOfRange(start, textArr.length, textArr));
            }
            return result;
        }
    }

    /**
     * True only when text[i] is an infix with a digit directly before and after it; index 0 and
     * the last index always give false.
     */
    public static boolean isInfixBetweenDigits(int[] text, int i) {
        if (!infixes.contains(text[i]) || i <= 0) return false;
        return i + 1 < text.length && isDigit(text[i - 1]) && isDigit(text[i + 1]);
    }

    /**
     * Accepts ASCII digits 0-9 (48 to 57) and full-width digits (65296 to 65305).
     */
    public static boolean isDigit(int c) {
        return (48 <= c && c < 58) || (65296 <= c && c < 65306);
    }

    /**
     * Every Unicode letter and number category counts; punctuation, symbols, marks and spaces do
     * not.
     */
    public static boolean isLetterOrNumber(int cp) {
        byte t = (byte) Character.getType(cp);
        return t == Character.UPPERCASE_LETTER
                || t == Character.LOWERCASE_LETTER
                || t == Character.TITLECASE_LETTER
                || t == Character.MODIFIER_LETTER
                || t == Character.OTHER_LETTER
                || t == Character.DECIMAL_DIGIT_NUMBER
                || t == Character.LETTER_NUMBER
                || t == Character.OTHER_NUMBER;
    }

    /**
     * Moves both ends inward past whitespace-set code points; an all-whitespace array leaves left
     * equal to right and yields an empty array.
     */
    public static int[] trimWhitespace(int[] textArr) {
        int left = 0;
        int right = textArr.length;
        while (left < right) {
            if (whitespace.contains(textArr[left])) left++;
            else break;
        }
        while (right > left) {
            if (whitespace.contains(textArr[right - 1])) right--;
            else break;
        }
        return ByteArrays.copyOfRange(left, right, textArr);
    }

    /**
     * True for a digit or a digit-flanked infix, so a run like 12.50 is treated as one unit by the
     * hard split.
     */
    public static final boolean isNonBreaking(int[] text, int i) {
        return isDigit(text[i]) || isInfixBetweenDigits(text, i);
    }

    /**
     * Returns the handler's own result when there is only one segment; otherwise a LoadResult
     * joining the per-segment texts with spaces, or null when shouldQuit answers true or no
     * segment was accepted.
     */
    public final LoadResult wrapText(String text, Action shouldQuit, ActionFunction handler) {
        // CRLF becomes LF first and any lone CR becomes LF afterwards, so a CRLF pair never turns
        // into two newlines.
        String normalized = TextUtils2.replaceAllOccurrences(text, "\r\n", "\n").replace('\r', '\n');
        normalized.getClass();
        int[] points = normalized.codePoints().toArray();
        points.getClass();
        int[] raw = trimWhitespace(points);
        int cap = 0x3C;
        int len = raw.length;
        String joined = new String(raw, 0, len);

        // Text of at most 60 code points is not split; the trimmed text goes to the handler as a
        // single segment.
        List segments = raw.length <= 60 ? ArrayUtils.listOf(joined) : null;
        if (segments == null) {
            ArrayList lines = new ArrayList();
            int lineStart = 0;
            // Splits on each LF; consecutive LFs give empty lines, which the non-empty filter
            // removes later.
            for (int i = 0; i < raw.length; i++) {
                if (raw[i] == '\n') {
                    lines.add(ByteArrays.copyOfRange(lineStart, i, raw));
                    lineStart = i + 1;
                }
            }
            lines.add(ByteArrays.copyOfRange(lineStart, raw.length, raw));

            ArrayList j1 = new ArrayList();
            for (Object o : lines) {
                int[] ln = (int[]) o;
                CollectionUtils.addAll(splitAt(ln, sentenceEnders), j1);
            }

            ArrayList j2 = new ArrayList();
            for (Object o : j1) {
                int[] ln = (int[]) o;
                // Comma splitting applies only to sentences still longer than 60; shorter ones
                // pass unchanged.
                List parts = ln.length > 60 ? splitAt(ln, commas) : ArrayUtils.listOf(ln);
                CollectionUtils.addAll(parts, j2);
            }

            ArrayList j3 = new ArrayList();
            for (Object o : j2) {
                int[] ln = (int[]) o;
                List parts;
                if (ln.length > 60) {
                    // Split on spaces, then regroup the words into chunks of at most cap code points.
                    ArrayList words = new ArrayList();
                    int wordStart = -1;
                    // The loop runs one step past the end, treating j == ln.length like a space so
                    // that the last word is flushed.
                    for (int j = 0; ; j++) {
                        if (j != ln.length && ln[j] != 32) {
                            if (wordStart < 0) {
                                wordStart = j;
                            }
                        } else {
                            if (wordStart >= 0) {
                                words.add(ByteArrays.copyOfRange(wordStart, j, ln));
                            }
                            wordStart = -1;
                        }
                        if (j == ln.length) break;
                    }

                    // With fewer than two words nothing can be regrouped, so the piece goes on
                    // unchanged to the hard split.
                    if (words.size() < 2) {
                        parts = ArrayUtils.listOf(ln);
                    } else {
                        ArrayList chunks = new ArrayList();
                        int[] buf = new int[0];
                        for (Object word : words) {
                            word.getClass();
                            int[] w = (int[]) word;
                            if (buf.length == 0) {
                                buf = w;
                                continue;
                            }
                            // A word joins the buffer with one space only if the total stays
                            // within cap: a 50-point buffer plus a 9-point word gives 60 and
                            // joins, while a 10-point word starts a new chunk. A single word
                            // longer than cap becomes a chunk of its own.
                            if (buf.length + 1 + w.length <= cap) {
                                int bufLen = buf.length;
                                buf = Arrays.copyOf(buf, bufLen + 1);
                                buf[bufLen] = 32;
                                buf = Arrays.copyOf(buf, buf.length + w.length);
                                System.arraycopy(w, 0, buf, bufLen + 1, w.length);
                            } else {
                                chunks.add(buf);
                                buf = w;
                            }
                        }
                        if (buf.length != 0) {
                            chunks.add(buf);
                        }
                        parts = chunks;
                    }
                } else {
                    parts = ArrayUtils.listOf(ln);
                }
                CollectionUtils.addAll(parts, j3);
            }

            ArrayList j4 = new ArrayList();
            for (Object o : j3) {
                int[] ln = (int[]) o;
                List parts;
                if (ln.length > cap) {
                    // Hard split, moving the cut back so that a run of digits is not broken.
                    parts = new ArrayList();
                    int off = 0;
                    while (ln.length - off > cap) {
                        int stop = off + cap;
                        // If the cut falls inside a non-breaking run, stop moves back to where
                        // that run starts; if the run reaches back to off, stop stays at off + cap
                        // and the run is cut. Example: cap 60, off 0 and digits at 55 to 64 give a
                        // piece 0..55, and the next piece starts at 55.
                        if (isNonBreaking(ln, stop - 1) && isNonBreaking(ln, stop)) {
                            int adjust = stop - 1;
                            while (adjust > off) {
                                if (!isNonBreaking(ln, adjust - 1)) {
                                    stop = adjust;
                                    break;
                                }
                                adjust--;
                            }
                        }
                        parts.add(ByteArrays.copyOfRange(off, stop, ln));
                        off = stop;
                    }
                    parts.add(ByteArrays.copyOfRange(off, ln.length, ln));
                } else {
                    parts = ArrayUtils.listOf(ln);
                }
                CollectionUtils.addAll(parts, j4);
            }

            ArrayList trimmed = new ArrayList(CollectionSizes.sizeOrDefault(j4));
            for (Object o : j4) {
                int[] ln = (int[]) o;
                trimmed.add(trimWhitespace(ln));
            }

            ArrayList nonEmpty = new ArrayList();
            for (Object o : trimmed) {
                int[] ln = (int[]) o;
                // Pieces that held only whitespace disappear here.
                if (ln.length != 0) nonEmpty.add(o);
            }

            // Join a piece to the previous one if the result fits, allowing up to 70 for pieces without letters or digits.
            ArrayList merged = new ArrayList();
            for (Object o : nonEmpty) {
                int[] curr = (int[]) o;
                int[] prev = (int[]) CollectionUtils.lastOrNull(merged);
                if (prev != null) {
                    boolean canMerge = true;
                    // A 58-point piece followed by a 3-point run of closing punctuation gives 61
                    // or 62 and merges, but a 3-letter word would not. Latin pieces lost a space
                    // or line break at their cut and are joined with one space; Chinese pieces
                    // (CJK from U+2E80 on, full-width marks included) are joined with nothing.
                    int sep = prev[prev.length - 1] >= 0x2E80 || curr[0] >= 0x2E80 ? 0 : 1;
                    if (prev.length + sep + curr.length > cap) {
                        for (int cp : curr) {
                            if (isLetterOrNumber(cp)) {
                                canMerge = false;
                                break;
                            }
                        }
                        if (prev.length + sep + curr.length > 70) {
                            canMerge = false;
                        }
                    }
                    if (canMerge) {
                        int[] combined = Arrays.copyOf(prev, prev.length + sep + curr.length);
                        if (sep == 1) combined[prev.length] = 32;
                        System.arraycopy(curr, 0, combined, prev.length + sep, curr.length);
                        merged.set(merged.size() - 1, combined);
                        continue;
                    }
                }
                merged.add(curr);
            }

            ArrayList strings = new ArrayList(CollectionSizes.sizeOrDefault(merged));
            for (Object o : merged) {
                int[] ln = (int[]) o;
                strings.add(new String(ln, 0, ln.length));
            }
            // If no piece survives, the whole trimmed text is sent as one segment.
            if (strings.isEmpty()) {
                segments = ArrayUtils.listOf(joined);
            } else {
                segments = strings;
            }
        }

        // A single segment goes straight to the handler, with no letter check and no shouldQuit
        // polling, and its result is returned as is.
        if (segments.size() == 1) {
            return (LoadResult) handler.apply(segments.get(0));
        }

        ArrayList results = new ArrayList();
        boolean merged = false;
        boolean accepted = false;

        for (Object o : segments) {
            String item = (String) o;
            item.getClass();
            int[] arr = item.codePoints().toArray();
            arr.getClass();
            boolean letterFound = false;
            for (int cp : arr) {
                if (isLetterOrNumber(cp)) {
                    letterFound = true;
                    break;
                }
            }
            // A segment with no letter or number, such as a run of dashes, is copied to the output
            // without calling the handler and does not count as accepted.
            if (!letterFound) {
                results.add(item);
                continue;
            }
            // shouldQuit is checked before and after each handler call, so a quit during a slow
            // call drops that call's result and the method returns null.
            if ((Boolean) shouldQuit.invoke()) return null;

            LoadResult r = (LoadResult) handler.apply(item);
            // A null result or one with empty text counts as a failure: an ellipsis stands in for
            // the segment, and merged flags the combined result.
            Object oRes = (r != null && r.text.length() > 0) ? r : null;

            if ((Boolean) shouldQuit.invoke()) return null;

            if (oRes == null) {
                results.add("…");
                merged = true;
                continue;
            }
            LoadResult res = (LoadResult) oRes;
            results.add(res.text);
            // Once a failure or a partial result sets merged, it stays true for the rest of the
            // call.
            if (merged || res.partial) merged = true;
            accepted = true;
        }

        // A result is built only if at least one segment succeeded; if every segment failed, the
        // method returns null even though ellipses were collected.
        if (accepted) {
            return new LoadResult(CollectionUtils.joinToString(results, " ", null, 62), merged);
        }
        return null;
    }
}
