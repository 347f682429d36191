/*
 * Turns one input value into one output through a conversion chosen by a fixed kind byte. The
 * conversions cover percent labels, file text and file keys, number parsing from regex matches,
 * name and file predicates, rectangle coordinates returned as keys, hex formatting of bytes, and
 * plural-form fixing of unit words after numbers. The kind is set once in the constructor and read
 * on every invoke call, so one instance always applies the same conversion. invoke casts its
 * argument to the type that kind expects; a mismatched argument fails with ClassCastException, and
 * every failure leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.graphics.Rect;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import local.pddassistant.ButtonsActivity;
import local.pddassistant.DictImportActivity;
import local.pddassistant.EngineService;
import local.pddassistant.Guard;
import local.pddassistant.SettingsActivity;

public final class DispatchFunction2 implements ActionFunction {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own case and any other value falls
     * to the default list handler.
     */
    public final byte kind;

    public DispatchFunction2(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the converted value for p; the getClass calls throw NullPointerException for a null
     * input before any other work is done.
     */
    @Override
    public final Object invoke(Object p) {
        try {
            byte kind = this.kind;
            Object none = null;
            switch (kind) {
                // Appends a space and a percent sign, so 42 becomes "42 %"; a null input fails on
                // unboxing.
                case 0: {
                    int percent = (Integer) p;
                    int zero = ButtonsActivity.ZERO;
                    return percent + " %";
                }
                // Reads the whole file as text; any failure from FileText.readText is captured in
                // a FailureResult2 and replaced by the empty string, so a missing or unreadable
                // file yields "" instead of an exception.
                case 1: {
                    File file = (File) p;
                    String fallback = "";
                    file.getClass();
                    Object text;
                    try {
                        text = FileUtils.readText(file);
                    }
                    catch (Throwable e) {
                        text = new FailureResult2(e);
                    }
                    if (text instanceof FailureResult2) {
                        text = fallback;
                    }
                    return (CharSequence) text;
                }
                // Returns the Integer plus one, e.g. 4 becomes 5; Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                case 2: {
                    Integer value = (Integer) p;
                    return value.intValue() + 1;
                }
                // Renders the request's value field as a string via String.valueOf.
                case 3: {
                    AttestationRequest request = (AttestationRequest) p;
                    int flag = DictImportActivity.defaultFlag;
                    request.getClass();
                    return String.valueOf(request.value);
                }
                case 4: {
                    RegexMatch match = (RegexMatch) p;
                    match.getClass();
                    String number = match.matchedText();
                    // Matches a whole number written as one to three digits followed by groups of
                    // exactly three, separated by space, comma, no-break space or narrow no-break
                    // space, e.g. "1 234 567" or "12,345"; "1,5" does not match because only one
                    // digit follows the comma.
                    Pattern grouped = Pattern.compile("\\d{1,3}(?:[ ,\\u00A0\\u202F]\\d{3})+");
                    grouped.getClass();
                    if (grouped.matcher(number).matches()) {
                        // Digit groups separated by spaces or commas: keep the digits only
                        StringBuilder digits = new StringBuilder();
                        int length = number.length();
                        int index = 0;
                        while (index < length) {
                            char c = number.charAt(index);
                            if (Character.isDigit(c)) {
                                digits.append(c);
                            }
                            index = index + 1;
                        }
                        number = digits.toString();
                    }
                    else {
                        // Otherwise a comma is taken as the decimal separator, so "1,5" becomes
                        // "1.5" and parses as 1.5.
                        number = number.replace(',', '.');
                        number.getClass();
                    }
                    Map table = MergeHelpers.table;
                    Object parsed;
                    // Text that BigDecimal rejects, such as an empty string or stray letters,
                    // lands in the FailureResult2 path, and the branch returns null instead of
                    // throwing.
                    try {
                        BigDecimal decimal = new BigDecimal(number);
                        // Zero is rebuilt with scale 0 so that inputs such as "0.00" come back as
                        // plain 0; nonzero values drop trailing zeros, so "2.50" gives 2.5 and
                        // "1200" gives 1.2E+3.
                        if (decimal.signum() == 0) {
                            parsed = new BigDecimal(BigInteger.ZERO, 0);
                        }
                        else {
                            parsed = decimal.stripTrailingZeros();
                        }
                    }
                    catch (Throwable e) {
                        parsed = new FailureResult2(e);
                    }
                    if (parsed instanceof FailureResult2) {
                        parsed = none;
                    }
                    return (BigDecimal) parsed;
                }
                // True only for names beginning with merged_dict_, e.g. "merged_dict_ru", but not
                // for "dict_merged_".
                case 5: {
                    String name = (String) p;
                    name.getClass();
                    return Boolean.valueOf(name.startsWith("merged_dict_"));
                }
                // True only for the exact name translation_model.pb; neither case nor a path
                // prefix is ignored.
                case 6: {
                    String name = (String) p;
                    name.getClass();
                    return Boolean.valueOf(name.equals("translation_model.pb"));
                }
                // True when the path exists and is a regular file; directories and missing paths
                // give false.
                case 7: {
                    File file = (File) p;
                    file.getClass();
                    return Boolean.valueOf(file.isFile());
                }
                // Cases 8, 9, 10 and 19 each return one edge of the entry's bounds rectangle as a
                // boxed Integer: 8 gives the top, 9 the bottom, and 10 and 19 the left.
                case 8: {
                    Entry entry = (Entry) p;
                    TextPattern pattern = EngineService.CJK_PATTERN;
                    entry.getClass();
                    return Integer.valueOf(entry.bounds.top);
                }
                case 9: {
                    Entry entry = (Entry) p;
                    TextPattern pattern = EngineService.CJK_PATTERN;
                    entry.getClass();
                    return Integer.valueOf(entry.bounds.bottom);
                }
                case 10: {
                    Entry entry = (Entry) p;
                    TextPattern pattern = EngineService.CJK_PATTERN;
                    entry.getClass();
                    return Integer.valueOf(entry.bounds.left);
                }
                // Cases 11, 24 and 28 format a byte as two lowercase hex digits; Formatter treats
                // a negative byte as unsigned, so 10 gives "0a" and -1 gives "ff".
                case 11: {
                    byte value = (Byte) p;
                    Guard guard = Guard.instance;
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) value}, 1));
                }
                // Joins capture group 1 with group 2 after removing every space from group 2, e.g.
                // groups "A" and "12 34" give "A1234".
                case 12: {
                    RegexMatch match = (RegexMatch) p;
                    match.getClass();
                    return ((RegexGroupList) match.groupValues()).get(1) + TextUtils2.replaceAllOccurrences((String) ((RegexGroupList) match.groupValues()).get(2), " ", "");
                }
                // Returns the whole matched text with every space removed, e.g. "1 000 000"
                // becomes "1000000".
                case 13: {
                    RegexMatch match = (RegexMatch) p;
                    match.getClass();
                    return TextUtils2.replaceAllOccurrences(match.matchedText(), " ", "");
                }
                // Unwraps one level of cause; a throwable without a cause yields null.
                case 14: {
                    Throwable error = (Throwable) p;
                    error.getClass();
                    return error.getCause();
                }
                case 15: {
                    // Chinese discount notation: one or two numerals followed by 折
                    RegexMatch match = (RegexMatch) p;
                    match.getClass();
                    String numerals = "\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d";
                    // The numeral's position in the numeral string plus one gives its value, so
                    // the third numeral yields 3.
                    int whole = CharSeqHelpers.indexOfChar(((String) ((RegexGroupList) match.groupValues()).get(1)).charAt(0), 0, 6, numerals) + 1;
                    Character fraction = CharSeqHelpers.firstCharOrNull((CharSequence) ((RegexGroupList) match.groupValues()).get(2));
                    Object tenths = none;
                    if (fraction != null) {
                        tenths = CharSeqHelpers.indexOfChar(fraction, 0, 6, numerals) + 1;
                    }
                    StringBuilder builder;
                    // tenths stays null when group 2 has no first character, and the result is
                    // then the whole number alone. For example, the third numeral followed by the
                    // fifth gives "3.5" plus the suffix, while the third numeral alone gives "3"
                    // plus the suffix.
                    if (tenths == null) {
                        builder = new StringBuilder();
                        builder.append(whole);
                    }
                    else {
                        builder = new StringBuilder();
                        builder.append(whole);
                        builder.append(".");
                        builder.append(tenths);
                    }
                    builder.append("\u6298");
                    return builder.toString();
                }
                // Builds a change key from the pair's second element as path:length:lastModified,
                // e.g. "/d/a.bin:1024:5000"; a new size or modification time gives a different
                // key, and a missing file gives "/d/x:0:0".
                case 16: {
                    Pair pair = (Pair) p;
                    pair.getClass();
                    File file = (File) pair.second;
                    return file.getPath() + ":" + file.length() + ":" + file.lastModified();
                }
                // Ignores the Long after its null check and returns the shared UnitValue
                // instance.
                case 17: {
                    Long value = (Long) p;
                    value.getClass();
                    return UnitValue.INSTANCE;
                }
                // Treats a comma as the decimal point before calling
                // NumberNormalizer.stripLeadingZeros, so "007,5" reaches it as "007.5".
                case 18: {
                    RegexMatch match = (RegexMatch) p;
                    match.getClass();
                    TextPattern pattern = NumberNormalizer.EMPTY;
                    String normalized = match.matchedText().replace(',', '.');
                    normalized.getClass();
                    return NumberNormalizer.stripLeadingZeros(normalized);
                }
                case 19: {
                    Entry entry = (Entry) p;
                    entry.getClass();
                    return Integer.valueOf(entry.bounds.left);
                }
                // Integer division buckets rectangles into bands ten units tall: tops 30 to 39 all
                // give 3, and a top of -5 gives 0 because division truncates toward zero.
                case 20: {
                    Rect rect = (Rect) p;
                    rect.getClass();
                    return Integer.valueOf(rect.top / 10);
                }
                case 21: {
                    Rect rect = (Rect) p;
                    rect.getClass();
                    return Integer.valueOf(rect.left);
                }
                // Upper-cases only the first character and keeps the rest, so "hello world"
                // becomes "Hello world"; an empty string comes back unchanged.
                case 22: {
                    String text = (String) p;
                    text.getClass();
                    if (text.length() > 0) {
                        text = String.valueOf(Character.toUpperCase(text.charAt(0))) + text.substring(1);
                    }
                    return text;
                }
                // Returns the first character of capture group 1; an empty group 1 throws
                // StringIndexOutOfBoundsException.
                case 23: {
                    RegexMatch match = (RegexMatch) p;
                    match.getClass();
                    return Character.valueOf(((String) ((RegexGroupList) match.groupValues()).get(1)).charAt(0));
                }
                case 24: {
                    byte value = (Byte) p;
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) value}, 1));
                }
                // Every non-null string maps to "?".
                case 25: {
                    String text = (String) p;
                    text.getClass();
                    return "?";
                }
                case 26: {
                    // Puts the unit word after a number into the matching plural form
                    RegexMatch match = (RegexMatch) p;
                    match.getClass();
                    // Group 3 holds the unit word, which is looked up lower-cased in
                    // NumeralUnitPatterns.unitForms. Each entry is a list read as a first form at
                    // index 0, a few-form at index 1 and a many-form at index 2.
                    String unit = (String) ((RegexGroupList) match.groupValues()).get(3);
                    Map unitForms = NumeralUnitPatterns.unitForms;
                    String unitKey = unit.toLowerCase(Locale.ROOT);
                    unitKey.getClass();
                    List forms = (List) unitForms.get(unitKey);
                    String result;
                    // Units with no entry in the table are left exactly as matched.
                    if (forms == null) {
                        result = match.matchedText();
                    }
                    else {
                        String form = (String) forms.get(0);
                        String fewForm = (String) forms.get(1);
                        String manyForm = (String) forms.get(2);
                        String number = (String) ((RegexGroupList) match.groupValues()).get(1);
                        // Group 1 may carry separators such as spaces; only its digits are kept,
                        // so "1 021" gives "1021".
                        StringBuilder digitsBuilder = new StringBuilder();
                        int index = 0;
                        int length = number.length();
                        while (index < length) {
                            char c = number.charAt(index);
                            if (Character.isDigit(c)) {
                                digitsBuilder.append(c);
                            }
                            index = index + 1;
                        }
                        String digits = digitsBuilder.toString();
                        // A two-character slice of those digits, parsed as an int, drives the form
                        // choice; when the parse yields null, for example because group 1 holds no
                        // digits, the match is returned unchanged.
                        Integer tail = LongParser.parseIntOrNull(CharSeqHelpers.takeChars(2, digits));
                        if (tail == null) {
                            result = match.matchedText();
                        }
                        else {
                            int tailValue = tail.intValue();
                            // When the unit's first form equals one particular form string, group
                            // 2 is empty and the number has four digits, values from 1900 to 2100
                            // are returned untouched.
                            if (ObjectUtils.equal(form, "\u0433\u043e\u0434") && ((CharSequence) ((RegexGroupList) match.groupValues()).get(2)).length() == 0 && digits.length() == 4) {
                                int year = Integer.parseInt(digits);
                                if (1900 <= year && year < 2101) {
                                    return match.matchedText();
                                }
                            }
                            // A non-empty group 2 together with a capitalised unit also leaves the
                            // text as matched.
                            if (((CharSequence) ((RegexGroupList) match.groupValues()).get(2)).length() > 0 && Character.isUpperCase(CharSeqHelpers.firstChar(unit))) {
                                result = match.matchedText();
                            }
                            else {
                                // prefixed records whether the whole match fits
                                // NumeralUnitPatterns.prefixRegex; it changes the choice for final
                                // digits 1 to 4 below.
                                boolean prefixed = NumeralUnitPatterns.prefixRegex.matches(match.matchedText());
                                String expected;
                                // expected is the form the text should already have. Values 11 to
                                // 14 expect the many-form; otherwise a last digit of 1 expects the
                                // few-form and every other last digit expects the many-form.
                                if (11 > tailValue || tailValue >= 15) {
                                    int lastDigit = tailValue % 10;
                                    if (1 <= lastDigit && lastDigit < 5 && lastDigit == 1) {
                                        expected = fewForm;
                                    }
                                    else {
                                        expected = manyForm;
                                    }
                                }
                                else {
                                    expected = manyForm;
                                }
                                // With an empty group 2, text is returned as is when its
                                // lower-cased unit already equals expected and it fits
                                // NumeralUnitPatterns.unitRegex.
                                if (((CharSequence) ((RegexGroupList) match.groupValues()).get(2)).length() == 0) {
                                    String lower = unit.toLowerCase(Locale.ROOT);
                                    lower.getClass();
                                    if (lower.equals(expected) && NumeralUnitPatterns.unitRegex.matches(match.matchedText())) {
                                        return match.matchedText();
                                    }
                                }
                                // With an empty group 2 and no prefix, 21 keeps the first form, 23
                                // takes the few-form, and 12 and 25 take the many-form. With a
                                // prefix, 21 takes the few-form and 23 the many-form. A non-empty
                                // group 2 always takes the few-form.
                                if (((CharSequence) ((RegexGroupList) match.groupValues()).get(2)).length() <= 0) {
                                    if (11 > tailValue || tailValue >= 15) {
                                        int lastDigit = tailValue % 10;
                                        if (lastDigit == 1) {
                                            if (prefixed) {
                                                form = fewForm;
                                            }
                                        }
                                        else if (2 <= lastDigit && lastDigit < 5 && !prefixed) {
                                            form = fewForm;
                                        }
                                        else {
                                            form = manyForm;
                                        }
                                    }
                                    else {
                                        form = manyForm;
                                    }
                                }
                                else {
                                    form = fewForm;
                                }
                                // The chosen form copies only the capitalisation of the unit's
                                // first letter; the rest of the form is used as stored.
                                String word = Character.isUpperCase(CharSeqHelpers.firstChar(unit)) && form.length() > 0
                                        ? Character.toUpperCase(form.charAt(0)) + form.substring(1) : form;
                                // Replaces the last unit.length() characters of the match with the
                                // new word, which relies on the unit ending the matched text.
                                result = SchemaBuilder.concat(match.matchedText().substring(0, match.matchedText().length() - unit.length()), word);
                            }
                        }
                    }
                    return result;
                }
                case 27: {
                    // Null test usable as a predicate: true only for a null input.
                    return Boolean.valueOf(p == null);
                }
                case 28: {
                    byte value = ((Byte) p).byteValue();
                    boolean verifying = SettingsActivity.verifying;
                    String formatted = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                    return formatted;
                }
                // Any kind outside 0 to 28 reads element 1 of a list and maps a null element to
                // the empty string; a list shorter than two elements throws
                // IndexOutOfBoundsException.
                default: {
                    List list = (List) p;
                    list.getClass();
                    String value = (String) list.get(1);
                    if (value == null) {
                        value = "";
                    }
                    return value;
                }
            }
        }
        catch (Throwable e) {
            // Passes the original throwable on unchanged, checked or not, without wrapping it.
            throw rethrow(e);
        }
    }

    /**
     * Throws its argument through an unchecked generic cast and never returns; the
     * RuntimeException return type only lets callers write throw rethrow(e), so the catch block
     * ends in a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
