/*
 * Converts short Chinese promotion labels into English or Russian text. formatPromoText is the
 * entry point: with the dictionary on it tries UserDictionary first, then the fixed patterns in
 * describeDiscount, then a whole-string dictionary lookup through convertLocalizedText, then the
 * token-by-token rule matching in describePromotion; with the dictionary off only the two
 * pattern-based paths run. lookupTranslation keeps its parsed tables in the shared DictionaryCache
 * statics under that object's monitor. The static initialiser builds charMap and compiles the
 * patterns before any method runs, and every path returns null when the text cannot be fully
 * described.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PromoTextFormatter {
    /**
     * Needed by lookupTranslation to read the dictionary and by formatPromoText to reach
     * UserDictionary.
     */
    public final Context context;
    public static final Regex chineseDigitDiscountPattern;
    public static final Regex minDiscountPattern;
    public static final Regex namedDiscountPattern;
    public static final Regex availablePattern;
    public static final Regex reducePattern;
    public static final Regex paidByPattern;
    public static final Regex soldPattern;
    public static final Regex maxReducePattern;
    /**
     * Maps a character to its replacement in insertion order; convertLocalizedText consults it one
     * character at a time.
     */
    public static final LinkedHashMap charMap;

    static {
        SlidingWindow.checkWindowSizeStep(2, 2);
        // Traditional character followed by its simplified form, two characters per entry
        ArrayList list = new ArrayList<>(43);
        int next;
        // Cuts the 86-character literal into 43 two-character pieces: start 0 takes characters 0
        // to 2, start 84 takes 84 to 86, and start 86 hits the break, so the loop exits there and
        // never through its own condition.
        for (int start = 0; start >= 0; start = next) {
            int end = 86;
            if (start >= 86) {
                break;
            }
            next = start + 2;
            // Clamps the slice end to 86 so that an odd length could not push subSequence past the
            // end of the literal.
            if (next >= 0 && next <= 86) {
                end = next;
            }
            CharSequence sequence = "\u7d1a\u7ea7\u6e1b\u51cf\u6ec5\u51cf\u6eff\u6ee1\u50f9\u4ef7\u512a\u4f18\u8cb7\u4e70\u8ce3\u5356\u9818\u9886\u8cbb\u8d39\u904b\u8fd0\u55ae\u5355\u8ca8\u8d27\u5718\u56e2\u7d05\u7ea2\u73fe\u73b0\u6642\u65f6\u6436\u62a2\u88dc\u8865\u8cbc\u8d34\u9322\u94b1\u5bf6\u5b9d\u88dd\u88c5\u6703\u4f1a\u54e1\u5458\u6578\u6570\u8a9e\u8bed\u8aaa\u8bf4\u8eca\u8f66\u6771\u4e1c\u9580\u95e8\u958b\u5f00\u95dc\u5173\u9ede\u70b9\u71d2\u70e7\u9d5d\u9e45\u9eb5\u9762\u9903\u997a\u8766\u867e\u98ef\u996d\u96de\u9e21\u9b5a\u9c7c\u6e6f\u6c64"
                    .subSequence(start, end);
            list.add(sequence.toString());
        }
        // Sizes the map from the 43 pieces, with a floor of 16.
        int capacity = MapSizing.mapCapacity(CollectionSizes.collectionSizeOrDefault(list));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        int size = list.size();
        int index = 0;
        // The first character of each piece becomes the key and the second the value; a repeated
        // key would keep only its last value.
        while (index < size) {
            Object entry = list.get(index);
            index++;
            String pair = (String) entry;
            map.put(pair.charAt(0), pair.charAt(1));
        }
        charMap = map;
        Pattern.compile("(\\d+(?:\\.\\d+)?)\u4e07");
        // Used in describeDiscount, where each match (one or two characters from a nine-character
        // class, then the discount marker) is rewritten through a transform before the other
        // discount patterns are tried.
        chineseDigitDiscountPattern = new Regex("([\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d])([\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d])?\u6298");
        Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*\u6298");
        // Whole-string pattern. Group 1 is a lazy run of non-digits (the category), group 2 is an
        // optional storewide word, group 3 is the number and group 4 is an optional trailing
        // marker that turns on the "up to" wording.
        namedDiscountPattern = new Regex("^(\\D+?)(\u5168\u573a|\u5168\u5e97)?(\\d+(?:\\.\\d+)?)\u6298(\u8d77)?$");
        // Group 1 is an optional prefix from three alternatives, and only the first two mean "up
        // to". Group 2 is the number, and group 3 is the same optional trailing marker as in
        // namedDiscountPattern.
        minDiscountPattern = new Regex("^(\u4f4e\u81f3|\u6700\u4f4e|\u5168\u573a)?\\s*(\\d+(?:\\.\\d+)?)\\s*\u6298(\u8d77)?$");
        // Group 1 is an optional "every" prefix and group 2 the integer threshold;
        // describeDiscount applies it after currency signs are removed.
        availablePattern = new Regex("^(\u6bcf)?\u6ee1(\\d+)\u53ef\u7528$");
        // Same threshold form as availablePattern, with group 3 the reduction after either of two
        // equivalent characters.
        reducePattern = new Regex("^(\u6bcf)?\u6ee1(\\d+)[\u51cf\u6e1b](\\d+)$");
        // Needs a leading yen sign in either width. Group 1 is the price, and the optional tail
        // gives the buyer count (group 2), the ten-thousand suffix (group 3) and a plus sign
        // (group 4).
        paidByPattern = new Regex("^[\u00a5\uffe5]\\s*(\\d+(?:\\.\\d+)?)\\s*\u4f18\u60e0\u540e(?:\\s*(\\d+(?:\\.\\d+)?)(\u4e07)?(\\+)?\u4eba\u4ed8\u6b3e)?$");
        // Group 1 is the count, group 2 the ten-thousand suffix and group 3 the plus sign; each of
        // the two leading positions accepts either of two characters.
        soldPattern = new Regex("^[\u5df2\u5df3][\u62a2\u6436]\\s*(\\d+(?:\\.\\d+)?)(\u4e07)?(\\+)?\u4ef6$");
        // Group 1 is an integer amount; it is matched against the text with currency signs
        // removed.
        maxReducePattern = new Regex("^\u6700\u9ad8[\u51cf\u6e1b](\\d+)$");
    }

    public PromoTextFormatter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Any language other than "ru" is asked for as "en".
     */
    public static String buildTranslationPrompt(String text, String language) {
        return "translate to " + (!language.equals("ru") ? "en" : "ru") + ": " + text;
    }

    // Turns a Chinese discount value (e.g. 8 or 85, meaning the price paid in tenths) into the percent taken off.
    public static String toDiscountPercent(String s) {
        // Parses only when DoubleFormat accepts the string; on a rejection or a
        // NumberFormatException the result is null.
        Double value;
        try {
            if (DoubleFormat.isValid(s)) {
                value = Double.parseDouble(s);
            } else {
                value = null;
            }
        } catch (NumberFormatException e) {
            value = null;
        }
        if (value != null) {
            double discount = value;
            // Rejects NaN, infinities, zero and negatives.
            if (Math.abs(discount) <= Double.MAX_VALUE && !(discount <= 0.0)) {
                // A two-digit value is read as tenths: 85 becomes 8.5. Only one division is made,
                // so 850 becomes 85 and is then rejected by the next check.
                if (discount >= 10.0) {
                    discount /= 10.0;
                }
                if (!(discount >= 10.0)) {
                    // Works in hundredths of a percent and then rounds, which drops floating-point
                    // noise. For example, 8 gives (100 − 80) × 100 = 2000, which becomes 20.0 and
                    // then "20%"; 7.5 gives "25%"; 0.5 gives "95%".
                    double scaled = (100.0 - discount * 10.0) * 100.0;
                    if (!Double.isNaN(scaled)) {
                        double percent = (scaled > 2.147483647E09 ? Integer.MAX_VALUE
                                : scaled < -2.147483648E09 ? Integer.MIN_VALUE : (int) Math.round(scaled)) / 100.0;
                        long whole = (long) percent;
                        // A whole percent prints without ".0", while any other value keeps its
                        // decimals.
                        return (percent == whole ? String.valueOf(whole) : String.valueOf(percent)) + "%";
                    }
                    Errors.fail("Cannot round NaN value.");
                }
            }
        }
        return null;
    }

    /**
     * Produces "EN:\n" or "RU:\n", then the text on a single line (newlines turned into spaces),
     * then a final newline.
     */
    public static String formatLabeledText(String text, String language) {
        String label = language.equals("ru") ? "RU" : "EN";
        String singleLine = text.replace('\n', ' ');
        return new StringBuilder(label).append(":\n").append(singleLine).append("\n").toString();
    }

    // Expands an amount given in units of ten thousand into a grouped whole number.
    public static String formatWanAmount(String s, String language) {
        Double value;
        try {
            if (DoubleFormat.isValid(s)) {
                value = Double.parseDouble(s);
            } else {
                value = null;
            }
        } catch (NumberFormatException e) {
            value = null;
        }
        if (value != null && Math.abs(value.doubleValue()) <= Double.MAX_VALUE && !(Math.abs(value.doubleValue()) >= 1E11)) {
            Object[] args = new Object[1];
            long rounded = Math.round(value.doubleValue() * 10000.0);
            Locale locale = Locale.US;
            args[0] = rounded;
            String formatted = String.format(locale, "%,d", Arrays.copyOf(args, 1));
            if (Equality.areEqual(language, "ru")) {
                formatted = formatted.replace(',', ' ');
            }
            return formatted;
        }
        return s.concat("\u4e07");
    }

    /**
     * Tries the text as it is first. On a miss it maps each character through charMap and looks up
     * once more, but only when the mapping changed something; otherwise the result is null.
     */
    public final String convertLocalizedText(String s, String language) {
        String translation = lookupTranslation(s, language);
        if (translation == null) {
            ArrayList list = new ArrayList<>(s.length());
            int i = 0;
            for (int index = 0; index < s.length(); index++) {
                char ch = s.charAt(index);
                Character mapped = (Character) charMap.get(ch);
                if (mapped != null) {
                    ch = mapped;
                }
                list.add(Character.valueOf(ch));
            }
            String converted = CollectionStrings.joinToString(list, "", null, 62);
            String collapsed;
            if (converted.equals(s)) {
                collapsed = s;
            } else {
                // Drop a converted character that repeats the previous one unless the original also repeated it
                StringBuilder builder = new StringBuilder();
                int position = 0;
                while (i < converted.length()) {
                    char ch = converted.charAt(i);
                    int nextPosition = position + 1;
                    if (position != 0) {
                        int previous = position - 1;
                        if (ch != converted.charAt(previous) || s.charAt(position) == s.charAt(previous)) {
                            builder.append(ch);
                        }
                    } else {
                        builder.append(ch);
                    }
                    i++;
                    position = nextPosition;
                }
                collapsed = builder.toString();
            }
            // An unchanged result returns null at once rather than repeating the lookup that
            // already failed.
            if (collapsed.equals(s)) {
                collapsed = null;
            }
            if (collapsed != null) {
                return lookupTranslation(collapsed, language);
            }
            return null;
        }
        return translation;
    }

    // Reloads the dictionary at most once a second, and only when its version has changed.
    public final String lookupTranslation(String s, String language) {
        DictionaryCache cache = DictionaryCache.INSTANCE;
        Context context = this.context;
        Pair tables;
        // The check, the parse and the writes to the DictionaryCache statics all happen under the
        // cache's monitor, so only one thread rebuilds the tables at a time. Readers then work
        // with their local reference to the tables.
        synchronized (cache) {
            long now = SystemClock.elapsedRealtime();
            tables = DictionaryCache.cached;
            if (tables == null || now - DictionaryCache.lastCheckTime >= 1000L) {
                DictionaryCache.lastCheckTime = now;
                long version = DictionaryStore.getVersion(context);
                tables = DictionaryCache.cached;
                if (tables == null || DictionaryCache.cachedVersion != version) {
                    DictionaryCache.cachedVersion = version;
                    TranslationTable ruTable = new TranslationTable();
                    TranslationTable enTable = new TranslationTable();
                    // Decodes all of the dictionary bytes with Encodings.DEFAULT and hands every
                    // line to a LineConsumer, which fills both tables in a single pass.
                    ByteArrayInputStream stream = new ByteArrayInputStream(DictionaryStore.readBytes(context));
                    Charset charset = Encodings.DEFAULT;
                    InputStreamReader reader = new InputStreamReader(stream, charset);
                    ReaderLines.forEachLine(new BufferedReader(reader, 8192), new LineConsumer(ruTable, enTable, (byte) 4));
                    // The first table holds the Russian entries and the second the English ones,
                    // and the lookup below picks between them in that order.
                    tables = new Pair(ruTable, enTable);
                    DictionaryCache.cached = tables;
                }
            }
        }
        // Every language other than "ru" uses the English table.
        HashMap entries = ((TranslationTable) (Equality.areEqual(language, "ru") ? tables.first : tables.second)).entries;
        String translation = (String) entries.get(s);
        if (translation == null) {
            // A miss is retried once with the characters from the first 19 entries of
            // TrimCharacters.VALUES trimmed away.
            return (String) entries.get(StringOps.trimChars(s, Arrays.copyOf(TrimCharacters.VALUES, 19)));
        }
        return translation;
    }

    public final String describePromotion(String s, String language, boolean useDictionary) {
        List rules = PriceLabelRules.PHRASE_RULES;
        boolean russian = Equality.areEqual(language, "ru");
        // Only text of at most 60 characters that contains at least one CJK match is described;
        // anything else returns null.
        if (s.length() <= 60 && PriceLabelRules.cjkPattern.containsMatchIn(s)) {
            String normalized = PriceLabelRules.normalizeText(s);
            // In the two-price coupon form the lower price is labelled as the coupon price, and
            // the output keeps the order the prices had in the input. Equal prices fall through to
            // rule matching.
            MatchResult couponMatch = PriceLabelRules.couponPriceFormPattern.matchEntire(normalized);
            if (couponMatch != null) {
                String firstPrice = (String) ((GroupValues) couponMatch.getGroupValues()).get(1);
                String secondPrice = (String) ((GroupValues) couponMatch.getGroupValues()).get(2);
                if (Double.parseDouble(firstPrice) < Double.parseDouble(secondPrice)) {
                    if (russian) {
                        return new StringBuilder("\u0426\u0435\u043d\u0430 \u0441 \u043a\u0443\u043f\u043e\u043d\u043e\u043c ")
                                .append(firstPrice)
                                .append(" \u00a5 \u00b7 \u0411\u0435\u0437 \u043a\u0443\u043f\u043e\u043d\u0430 ")
                                .append(secondPrice).append(" \u00a5").toString();
                    }
                    return new StringBuilder().append(firstPrice).append(" \u00a5 with coupon \u00b7 ").append(secondPrice)
                            .append(" \u00a5 before coupon").toString();
                }
                if (Double.parseDouble(firstPrice) > Double.parseDouble(secondPrice)) {
                    if (russian) {
                        return new StringBuilder("\u0411\u0435\u0437 \u043a\u0443\u043f\u043e\u043d\u0430 ")
                                .append(firstPrice)
                                .append(" \u00a5 \u00b7 \u0426\u0435\u043d\u0430 \u0441 \u043a\u0443\u043f\u043e\u043d\u043e\u043c ")
                                .append(secondPrice).append(" \u00a5").toString();
                    }
                    return new StringBuilder().append(firstPrice).append(" \u00a5 before coupon \u00b7 ").append(secondPrice)
                            .append(" \u00a5 with coupon").toString();
                }
            }
            ArrayList list = new ArrayList<>();
            int i = 0;
            int matchedRule = 0;
            while (i < normalized.length()) {
                // Separator characters between tokens are skipped and produce no output.
                if (StringOps.containsChar(" \u00a0\u3000\uff5c|\uff0c,\u3001\u30fb\u2022\u00b7\u2665\uff1a:\uff5e~!\uff01;\uff1b/\uff0f\u3002\uff1e\u3009>\u203a\u300b\u300c\u300d\u3011\u3010\uff3d[]",
                        normalized.charAt(i))) {
                    i++;
                    continue;
                }
                // A currency sign not followed by a number is skipped
                if (normalized.charAt(i) == '\u00a5') {
                    int afterSign = i + 1;
                    if (afterSign < normalized.length()) {
                        Character character = StringOps.firstCharOrNull(StringOps.trimStart(normalized.substring(afterSign)).toString());
                        // Leading whitespace after the sign is ignored, so a digit after spaces
                        // still counts. A sign that ends the text is not skipped and is passed on
                        // to the rules.
                        if (!Character.isDigit(character != null ? character.charValue() : ' ')) {
                            i = afterSign;
                            continue;
                        }
                    }
                }
                // Longest rule match starting at the current position
                MatchResult bestMatch = null;
                PriceTemplate bestRule = null;
                for (PriceTemplate rule : (List<PriceTemplate>) rules) {
                    // Disabling anchoring bounds keeps "^" from matching at i, and transparent
                    // bounds let lookarounds see the text outside the region.
                    Matcher matcher = ((Pattern) rule.pattern.nativePattern).matcher(normalized).useAnchoringBounds(false)
                            .useTransparentBounds(true).region(i, normalized.length());
                    MatchResult candidate;
                    if (matcher.lookingAt()) {
                        candidate = new MatchResult(matcher, normalized);
                    } else {
                        candidate = null;
                    }
                    // The comparison is strict, so a match of equal length keeps the rule that
                    // comes earlier in PHRASE_RULES, and a zero-length match is never chosen.
                    if (candidate != null && candidate.getValue().length() > (bestMatch != null ? bestMatch.getValue().length() : 0)) {
                        bestMatch = candidate;
                        bestRule = rule;
                    }
                }
                if (bestMatch != null && bestRule != null) {
                    String text;
                    if (russian) {
                        text = bestRule.prefix;
                    } else {
                        text = bestRule.suffix;
                    }
                    // Token kinds: 'c' a count that may be in units of ten thousand, 'p' a price, 'z' a discount
                    Iterator iterator = bestRule.tokens.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        int group = index + 1;
                        char token = (Character) iterator.next();
                        String value = (String) ((GroupValues) bestMatch.getGroupValues()).get(group);
                        if (token != 'c') {
                            if (token != 'p') {
                                if (token == 'z') {
                                    value = toDiscountPercent(value);
                                }
                            } else {
                                // A price keeps only its digits and dots, so "¥19.9" becomes
                                // "19.9".
                                StringBuilder builder = new StringBuilder();
                                int length = value.length();
                                for (int position = 0; position < length; position++) {
                                    char ch = value.charAt(position);
                                    if (Character.isDigit(ch) || ch == '.') {
                                        builder.append(ch);
                                    }
                                }
                                value = builder.toString();
                            }
                        } else {
                            // A count with both the ten-thousand suffix and a plus sign, such as
                            // 3.5, becomes "35,000+". A count without the suffix keeps its digits,
                            // and an absent group counts as empty. A value that does not fit this
                            // form fails the whole description.
                            Pattern pattern = Pattern.compile("(\\d+(?:\\.\\d+)?)(\u4e07)?(\\+)?");
                            Matcher matcher = pattern.matcher(value);
                            MatchResult countMatch;
                            if (!matcher.matches()) {
                                countMatch = null;
                            } else {
                                countMatch = new MatchResult(matcher, value);
                            }
                            if (countMatch != null) {
                                String amount;
                                if (((CharSequence) ((GroupValues) countMatch.getGroupValues()).get(2)).length() == 0) {
                                    amount = (String) ((GroupValues) countMatch.getGroupValues()).get(1);
                                } else {
                                    String number = (String) ((GroupValues) countMatch.getGroupValues()).get(1);
                                    amount = formatWanAmount(number, language);
                                }
                                value = amount + ((GroupValues) countMatch.getGroupValues()).get(3);
                            } else {
                                value = null;
                            }
                        }
                        // A token value that cannot be formatted, such as a discount rejected by
                        // toDiscountPercent, makes the whole description null rather than a
                        // partial one.
                        if (value == null) {
                            return null;
                        }
                        text = StringReplacement.replace(text, "{" + index + "}", value);
                        index = group;
                    }
                    list.add(text);
                    // Scanning resumes just after the last character of the match.
                    i = bestMatch.getRange().last + 1;
                    matchedRule = 1;
                    continue;
                }
                int end;
                // An unmatched run continues up to the next separator or yen sign and must
                // translate as one word. When the dictionary is off, or the lookup misses, the
                // whole result is null.
                for (end = i; end < normalized.length()
                        && !StringOps.containsChar(" \u00a0\u3000\uff5c|\uff0c,\u3001\u30fb\u2022\u00b7\u2665\uff1a:\uff5e~!\uff01;\uff1b/\uff0f\u3002\uff1e\u3009>\u203a\u300b\u300c\u300d\u3011\u3010\uff3d[]",
                        normalized.charAt(end)) && normalized.charAt(end) != '\u00a5'; end++) {}
                String word = normalized.substring(i, end);
                String translated;
                if (useDictionary) {
                    translated = convertLocalizedText(word, language);
                } else {
                    translated = null;
                }
                if (translated == null) {
                    return null;
                }
                list.add(translated);
                i = end;
            }
            // A single part that came only from the dictionary is rejected. At least one rule
            // match, or at least two parts, is needed before the parts are joined with " · ".
            if (!list.isEmpty() && (matchedRule != 0 || list.size() >= 2)) {
                return CollectionStrings.joinToString(list, " \u00b7 ", new TransformFunction((byte) 22), 30);
            }
        }
        return null;
    }

    /**
     * Patterns are tried in a fixed order, and the first one that matches decides the result.
     * Minimum discount and named discount come first, then the spend patterns (available, reduce),
     * then the paid and sold price lines, and finally the maximum reduction. Each pattern sees the
     * form of the text it needs: digits rewritten, spaces removed, currency removed, or only
     * trimmed.
     */
    public final String describeDiscount(String s, String language, boolean useDictionary) {
        boolean russian = Equality.areEqual(language, "ru");
        TransformFunction digitTransform = new TransformFunction((byte) 15);
        Regex digitPattern = PromoTextFormatter.chineseDigitDiscountPattern;
        String converted = digitPattern.replace(s, digitTransform);
        MatchResult minMatch = Regex.find(minDiscountPattern, converted);
        String upToEn = "Up to ";
        String upToRu = "\u0434\u043e \u2212";
        String extra = "";
        int every = 1;
        if (minMatch != null) {
            int upTo;
            // The "up to" wording is used when the prefix is one of the first two alternatives or
            // when the trailing marker is present; the third prefix on its own gives a plain
            // discount.
            if (!SetFactory.setOf(new String[]{"\u4f4e\u81f3", "\u6700\u4f4e"}).contains(((GroupValues) minMatch.getGroupValues()).get(1))
                    && ((CharSequence) ((GroupValues) minMatch.getGroupValues()).get(3)).length() <= 0) {
                upTo = 0;
            } else {
                upTo = 1;
            }
            String percent = toDiscountPercent((String) ((GroupValues) minMatch.getGroupValues()).get(2));
            // A discount that toDiscountPercent rejects does not end the method; the next pattern
            // is tried instead.
            if (percent != null) {
                if (russian) {
                    return StringConcat.joinParts("\u0421\u043a\u0438\u0434\u043a\u0430 ", upTo == 0 ? "\u2212" : upToRu, percent);
                }
                return StringConcat.joinParts(upTo == 0 ? "" : upToEn, percent, " off");
            }
        }
        // The named form is matched after the digit rewrite with every space removed, so the
        // category and the number may be written apart in the input.
        String compact = StringReplacement.replace(digitPattern.replace(s, new TransformFunction((byte) 15)), " ", "");
        MatchResult namedMatch = Regex.find(namedDiscountPattern, compact);
        if (namedMatch != null) {
            String category;
            // Only the direct lookupTranslation is used here, without charMap, so this branch
            // never gives a result when the dictionary is off.
            if (useDictionary) {
                category = lookupTranslation((String) ((GroupValues) namedMatch.getGroupValues()).get(1), language);
            } else {
                category = null;
            }
            if (category != null) {
                if (category.length() > 0) {
                    String firstLetter = String.valueOf(category.charAt(0));
                    // Locale.ROOT keeps the capital letter the same whatever the device locale is.
                    String upper = firstLetter.toUpperCase(Locale.ROOT);
                    category = upper + category.substring(1);
                }
                int storewide;
                if (((CharSequence) ((GroupValues) namedMatch.getGroupValues()).get(2)).length() > 0) {
                    storewide = 1;
                } else {
                    storewide = 0;
                }
                int upTo;
                if (((CharSequence) ((GroupValues) namedMatch.getGroupValues()).get(4)).length() > 0) {
                    upTo = 1;
                } else {
                    upTo = 0;
                }
                String percent = toDiscountPercent((String) ((GroupValues) namedMatch.getGroupValues()).get(3));
                if (percent != null) {
                    if (russian) {
                        String everything = storewide != 0 ? " \u043d\u0430 \u0432\u0441\u0451" : extra;
                        String prefix = upTo == 0 ? "\u2212" : upToRu;
                        return new StringBuilder(category).append(": \u0441\u043a\u0438\u0434\u043a\u0430").append(everything)
                                .append(" ").append(prefix).append(percent).toString();
                    }
                    String prefix = upTo != 0 ? "up to " : "";
                    String everything = storewide != 0 ? " everything" : extra;
                    return new StringBuilder(category).append(": ").append(prefix).append(percent).append(" off").append(everything)
                            .toString();
                }
            }
        }
        // Removes both yen signs and a third currency character, then trims. The three spend
        // patterns below are matched against this text.
        String amountText = StringOps.trim(StringReplacement.replace(StringReplacement.replace(StringReplacement.replace(s, "\u00a5", ""), "\uffe5", ""), "\u5143", "")).toString();
        MatchResult availableMatch = Regex.find(availablePattern, amountText);
        String condition = "on orders from";
        String conditionRu = "\u043f\u0440\u0438 \u0437\u0430\u043a\u0430\u0437\u0435 \u043e\u0442";
        if (availableMatch != null) {
            // every starts at 1 and is cleared when the optional prefix is absent, which switches
            // to the wording for a minimum order.
            if (((CharSequence) ((GroupValues) availableMatch.getGroupValues()).get(1)).length() <= 0) {
                every = 0;
            }
            if (russian) {
                return "\u0414\u0435\u0439\u0441\u0442\u0432\u0443\u0435\u0442 "
                        + (every != 0 ? "\u0437\u0430 \u043a\u0430\u0436\u0434\u044b\u0435" : conditionRu) + " "
                        + ((GroupValues) availableMatch.getGroupValues()).get(2) + " \u00a5";
            }
            return "Valid " + (every != 0 ? "for every" : condition) + " " + ((GroupValues) availableMatch.getGroupValues()).get(2) + " \u00a5";
        }
        MatchResult reduceMatch = Regex.find(reducePattern, amountText);
        if (reduceMatch != null) {
            if (((CharSequence) ((GroupValues) reduceMatch.getGroupValues()).get(1)).length() <= 0) {
                every = 0;
            }
            if (russian) {
                if (every != 0) {
                    condition = "\u0437\u0430 \u043a\u0430\u0436\u0434\u044b\u0435";
                } else {
                    condition = "\u043f\u0440\u0438 \u0437\u0430\u043a\u0430\u0437\u0435 \u043e\u0442";
                }
            } else if (every != 0) {
                condition = "for every";
            }
            Object reduction = ((GroupValues) reduceMatch.getGroupValues()).get(3);
            Object threshold = ((GroupValues) reduceMatch.getGroupValues()).get(2);
            // For example, threshold 100 with reduction 20 and no prefix gives "−20 ¥ on orders
            // from 100 ¥".
            return "\u2212" + reduction + " \u00a5 " + condition + " " + threshold + " \u00a5";
        }
        String trimmed = StringOps.trim(s).toString();
        // Uses the text that is only trimmed, because paidByPattern needs its leading yen sign.
        MatchResult paidMatch = Regex.find(paidByPattern, trimmed);
        if (paidMatch != null) {
            String buyers = (String) ((GroupValues) paidMatch.getGroupValues()).get(2);
            if (buyers.length() != 0) {
                String wan = (String) ((GroupValues) paidMatch.getGroupValues()).get(3);
                String plus = (String) ((GroupValues) paidMatch.getGroupValues()).get(4);
                // extra starts empty and is filled only when a buyer count is present. For
                // example, price 99 with buyers 1.2, the suffix and a plus gives "99 ¥ after
                // discount, paid by 12,000+".
                extra = (russian ? ", \u043e\u043f\u043b\u0430\u0442\u0438\u043b\u0438: " : ", paid by ")
                        .concat(StringConcat.joinTwo(wan.length() != 0 ? formatWanAmount(buyers, language) : buyers, plus));
            }
            Object price = ((GroupValues) paidMatch.getGroupValues()).get(1);
            String suffix = russian ? " \u00a5 \u0441\u043e \u0441\u043a\u0438\u0434\u043a\u043e\u0439"
                    : " \u00a5 after discount";
            return price + suffix + extra;
        }
        String trimmedSold = StringOps.trim(s).toString();
        MatchResult soldMatch = Regex.find(soldPattern, trimmedSold);
        if (soldMatch != null) {
            String count = (String) ((GroupValues) soldMatch.getGroupValues()).get(1);
            String wan = (String) ((GroupValues) soldMatch.getGroupValues()).get(2);
            String plus = (String) ((GroupValues) soldMatch.getGroupValues()).get(3);
            // For example, 1.2 with the suffix and a plus gives "12,000+ sold".
            String amount = (wan.length() != 0 ? formatWanAmount(count, language) : count) + plus;
            if (russian) {
                return StringConcat.joinParts("\u0420\u0430\u0441\u043a\u0443\u043f\u043b\u0435\u043d\u043e: ", amount, " \u0448\u0442.");
            }
            return amount.concat(" sold");
        }
        MatchResult maxMatch = Regex.find(maxReducePattern, amountText);
        if (maxMatch != null) {
            Object value = ((GroupValues) maxMatch.getGroupValues()).get(1);
            if (russian) {
                return new StringBuilder("\u0421\u043a\u0438\u0434\u043a\u0430 \u0434\u043e ").append(value)
                        .append(" \u00a5").toString();
            }
            return new StringBuilder("Up to ").append(value).append(" \u00a5 off").toString();
        }
        return null;
    }

    public final String formatPromoText(String s, String language, boolean useDictionary) {
        // Without the dictionary both UserDictionary and convertLocalizedText are skipped, and
        // describePromotion runs with its dictionary fallback turned off.
        if (!useDictionary) {
            String discount = describeDiscount(s, language, false);
            if (discount == null) {
                return describePromotion(s, language, false);
            }
            return discount;
        }
        // A user-supplied translation takes priority over all pattern-based and dictionary
        // results.
        String translation = UserDictionary.INSTANCE.translate(context, s, language);
        if (translation != null) {
            return translation;
        }
        String discount = describeDiscount(s, language, true);
        if (discount != null) {
            return discount;
        }
        // A whole-string dictionary hit is preferred over describing the text token by token.
        String converted = convertLocalizedText(s, language);
        if (converted == null) {
            return describePromotion(s, language, true);
        }
        return converted;
    }
}
