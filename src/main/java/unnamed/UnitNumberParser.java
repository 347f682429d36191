/*
 * Merge entry that decides at construction whether its text mentions a number that a field value
 * lacks. It extracts numbers from the normalized text: Arabic digit runs with at most one decimal
 * point, and Chinese numerals directly followed by a unit character, each passed to
 * MergeHelpers.addNumber with its following character to build groups. For each non-blank field
 * value it collects the numbers NUMBER_PATTERN finds, and sets hasMismatch as soon as some group
 * has no member equal in value to one of them.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UnitNumberParser extends MergeEntry {

    public final String text;

    public final Map attributes;

    public final JsonMapWrapper fields;

    /* true when a number (with its unit) found in the text does not occur in one of the field values */
    public final boolean hasMismatch;

    public UnitNumberParser(String str, Map map, JsonMapWrapper jsonMapWrapper) {
        super(str, map, jsonMapWrapper);
        this.text = str;
        this.attributes = map;
        this.fields = jsonMapWrapper;
        Collection values = jsonMapWrapper.values();
        // values() is cast to MapValuesView; an empty map leaves hasMismatch false without
        // scanning the text.
        boolean empty = ((MapValuesView) values).source.isEmpty();
        boolean z = false;
        if (!empty) {
            valueLoop:
            for (String str2 : (Iterable<String>) (MapValuesView) values) {
                // Blank values are skipped, so a map holding only blank values also gives false.
                if (!StringUtils.isBlank(str2)) {
                    Map digits = MergeHelpers.CHINESE_DIGITS;
                    String source = this.text;
                    source.getClass();
                    // Extraction depends only on the text, so the same groups are rebuilt for
                    // every non-blank value.
                    String c = MergeHelpers.normalize(source);
                    ArrayList groups = new ArrayList();
                    int i = 0;
                    while (i < c.length()) {
                        char charAt = c.charAt(i);
                        int end;
                        // Only ASCII 0 to 9 start an Arabic number; ':' is the character right
                        // after '9'.
                        if (Character.isDigit(charAt) && '0' <= charAt && charAt < ':') {
                            // a run of digits, dots only when followed by a digit
                            for (end = i; end < c.length(); end++) {
                                char charAt2 = c.charAt(end);
                                if ('0' > charAt2 || charAt2 >= ':') {
                                    // For example "3.5kg" yields the run 3.5, while in "3." the
                                    // run stops before the dot.
                                    if (c.charAt(end) != '.') {
                                        break;
                                    }
                                    int next = end + 1;
                                    if (next >= c.length()) {
                                        break;
                                    }
                                    char charAt3 = c.charAt(next);
                                    if ('0' > charAt3 || charAt3 >= ':') {
                                        break;
                                    }
                                }
                            }
                            String substring = c.substring(i, end);
                            int i4 = 0;
                            for (int i5 = 0; i5 < substring.length(); i5++) {
                                if (substring.charAt(i5) == '.') {
                                    i4++;
                                }
                            }
                            // Runs with two or more dots, such as 1.2.3, are consumed but not
                            // recorded.
                            if (i4 <= 1) {
                                BigDecimal bigDecimal2 = new BigDecimal(substring);
                                BigDecimal bigDecimal;
                                // Zero is rebuilt with scale 0 so "0" and "0.00" give the same
                                // value; other values drop trailing zeros, e.g. 2.50 becomes 2.5.
                                if (bigDecimal2.signum() == 0) {
                                    bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
                                } else {
                                    bigDecimal = bigDecimal2.stripTrailingZeros();
                                }
                                bigDecimal.getClass();
                                // Arabic numbers are recorded whatever follows them; the next
                                // character, or null at the end of the text, goes to addNumber
                                // with the value.
                                MergeHelpers.addNumber(groups, bigDecimal, StringUtils.charAtOrNull(end, c));
                            }
                        } else {
                            // Characters that start neither kind of number advance the scan by one
                            // position.
                            if (!StringUtils.containsChar("零〇一二两三四五六七八九十百千", charAt)) {
                                i++;
                                continue;
                            }
                            // The run covers every consecutive character of the Chinese numeral
                            // set, even ones rejected below.
                            for (end = i; end < c.length() && StringUtils.containsChar("零〇一二两三四五六七八九十百千", c.charAt(end)); end++) {
                            }
                            String substring2 = c.substring(i, end);
                            Character n = StringUtils.charAtOrNull(end, c);
                            BigDecimal bigDecimal3 = null;
                            if (substring2.length() != 0) {
                                boolean allDigits = true;
                                for (int i6 = 0; i6 < substring2.length(); i6++) {
                                    // When every character is a CHINESE_DIGITS key, the run is
                                    // read in base ten, so digits of values 2, 0, 2, 4 give 2024.
                                    if (!digits.containsKey(substring2.charAt(i6))) {
                                        allDigits = false;
                                        break;
                                    }
                                }
                                if (allDigits) {
                                    // plain digit sequence such as 二〇二四
                                    bigDecimal3 = BigDecimal.ZERO;
                                    for (int i6 = 0; i6 < substring2.length(); i6++) {
                                        bigDecimal3 = bigDecimal3.multiply(BigDecimal.TEN).add(new BigDecimal(((Number) digits.get(substring2.charAt(i6))).intValue()));
                                    }
                                } else {
                                    // positional notation with 十, 百 and 千
                                    BigDecimal bigDecimal4 = BigDecimal.ZERO;
                                    BigDecimal bigDecimal5 = bigDecimal4;
                                    boolean valid = true;
                                    for (int i7 = 0; i7 < substring2.length(); i7++) {
                                        char charAt4 = substring2.charAt(i7);
                                        // Each of 十, 百 and 千 multiplies the pending digit, or 1
                                        // when none is pending, and adds it to the total; digit 3,
                                        // 十, digit 5 gives 30 then 35, and 十 followed by digit 5
                                        // gives 15.
                                        if (charAt4 == '十') {
                                            bigDecimal4 = bigDecimal4.add((bigDecimal5.signum() == 0 ? BigDecimal.ONE : bigDecimal5).multiply(BigDecimal.TEN));
                                            bigDecimal5 = BigDecimal.ZERO;
                                        } else if (charAt4 == '千') {
                                            bigDecimal4 = bigDecimal4.add((bigDecimal5.signum() == 0 ? BigDecimal.ONE : bigDecimal5).multiply(new BigDecimal(1000)));
                                            bigDecimal5 = BigDecimal.ZERO;
                                        } else if (charAt4 == '百') {
                                            bigDecimal4 = bigDecimal4.add((bigDecimal5.signum() == 0 ? BigDecimal.ONE : bigDecimal5).multiply(new BigDecimal(100)));
                                            bigDecimal5 = BigDecimal.ZERO;
                                        } else {
                                            Integer digit = (Integer) digits.get(charAt4);
                                            // A character that is neither a multiplier nor a
                                            // CHINESE_DIGITS key invalidates the whole run, which
                                            // then yields no number.
                                            if (digit == null) {
                                                valid = false;
                                                break;
                                            }
                                            int intValue = digit;
                                            bigDecimal5 = new BigDecimal(intValue);
                                        }
                                    }
                                    if (valid) {
                                        // The last pending digit supplies the units place.
                                        bigDecimal3 = bigDecimal4.add(bigDecimal5);
                                    }
                                }
                            }
                            // Chinese numerals are recorded only when directly followed by one of
                            // the listed unit characters; one at the end of the text or before any
                            // other character is dropped.
                            if (bigDecimal3 != null && n != null
                                    && StringUtils.containsChar("天日个件元块年月周次折万号小时分秒倍岁人张套盒包箱瓶斤克米期", n)
                                    && !substring2.equals("")) {
                                BigDecimal bigDecimal6;
                                if (bigDecimal3.signum() == 0) {
                                    bigDecimal6 = new BigDecimal(BigInteger.ZERO, 0);
                                } else {
                                    bigDecimal6 = bigDecimal3.stripTrailingZeros();
                                }
                                bigDecimal6.getClass();
                                MergeHelpers.addNumber(groups, bigDecimal6, n);
                            }
                        }
                        // end is always past i here because the first character matched, so the
                        // scan always advances.
                        i = end;
                    }
                    if (!groups.isEmpty()) {
                        // The field value's numbers come from NUMBER_PATTERN matches on its
                        // normalized form, mapped by DispatchFunction2 and collected into a set.
                        Set found = CollectionUtils3.toSet(CollectionUtils3.map(Regex.findAll(MergeHelpers.NUMBER_PATTERN, MergeHelpers.normalize(str2)), new DispatchFunction2((byte) 4)));
                        if (!groups.isEmpty()) {
                            int size = groups.size();
                            int k = 0;
                            groupLoop:
                            while (k < size) {
                                Set set = (Set) groups.get(k);
                                k++;
                                // A group passes when any member equals a found number by
                                // compareTo, so 2.5 and 2.50 match; an empty group, or one with no
                                // match, sets hasMismatch and ends both loops.
                                if (set == null || !set.isEmpty()) {
                                    for (BigDecimal next : (Set<BigDecimal>) set) {
                                        if (!found.isEmpty()) {
                                            Iterator iterator = found.iterator();
                                            while (iterator.hasNext()) {
                                                if (((BigDecimal) iterator.next()).compareTo(next) == 0) {
                                                    continue groupLoop;
                                                }
                                            }
                                        }
                                    }
                                }
                                z = true;
                                break valueLoop;
                            }
                        }
                    }
                }
            }
        }
        this.hasMismatch = z;
    }
}
