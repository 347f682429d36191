/*
 * Applies one of several small functions chosen by kind, with arg as the fixed second input. Kinds
 * 0 and 1 test equality, 2 to 6 build or translate strings, and every other kind updates a list of
 * per-day counters keyed by arg, keeping only the last 90 days. Each case casts the input to the
 * type it expects and fails with ClassCastException on anything else.
 */
package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import local.pddassistant.Llm;
import local.pddassistant.LookActivity;
import local.pddassistant.UpgradeJob;

import org.json.JSONObject;

public final class Transform implements ActionFunction {
	public final byte kind;
	public final String arg;

	public Transform(String str, byte b) {
		this.kind = b;
		this.arg = str;
	}

	public Transform(Object obj, String str, byte b) {
		this.kind = b;
		this.arg = str;
	}

	@Override
	public final Object apply(Object obj) {
		byte b = this.kind;
		String str = this.arg;
		switch (b) {
			case 0:
				String str2 = (String) obj;
				// True when the input differs from arg.
				return Boolean.valueOf(!ObjectUtils.areEqual(str2, str));
			case 1:
				JSONObject json = (JSONObject) obj;
				// getClass() on a null input throws NullPointerException here, before any field is
				// read; the other list cases use the same idiom.
				json.getClass();
				return Boolean.valueOf(ObjectUtils.areEqual(json.optString("author"), str));
			case 2:
				int intValue = (Integer) obj;
				int marker = LookActivity.MARKER;
				// Plain string concatenation: 5 with arg "x" gives "5x".
				return intValue + str;
			case 3:
				List list = (List) obj;
				list.getClass();
				// Kinds 3 and 4 behave the same: list entries 1 and 2 go to GroupFormatter with
				// arg.
				return GroupFormatter.format((String) list.get(1), (String) list.get(2), str);
			case 4:
				List list2 = (List) obj;
				list2.getClass();
				return GroupFormatter.format((String) list2.get(1), (String) list2.get(2), str);
			case 5:
				List list3 = (List) obj;
				list3.getClass();
				String strD = (String) list3.get(1);
				if (strD == null) {
					strD = "";
				}
				// Any arg other than the empty string gives the English word, whatever the number.
				if (!ObjectUtils.areEqual(str, "")) {
					return strD.concat(" percent");
				}
				// A number with a decimal point or comma takes the Russian form for a fraction.
				if (StringUtils.contains(strD, '.') || StringUtils.contains(strD, ',')) {
					return strD.concat(" процента");
				}
				Integer parsed = LongParser.toIntOrNull(strD);
				// When LongParser returns null, 0 is used; the remainder keeps its sign, so "-21"
				// gives -21.
				int i = (parsed != null ? parsed.intValue() : 0) % 100;
				// Word form depends on the last digits of the number.
				String suffix = "";
				// Remainders 11 to 14 keep the default suffix; otherwise a last digit of 1 picks
				// the first branch and 2 to 4 the second. Example: "21" gives 21, then last digit
				// 1; "3" falls in the second branch; negative remainders match neither.
				if (11 > i || i >= 15) {
					int i2 = i % 10;
					if (i2 == 1) {
						suffix = "";
					} else if (2 <= i2 && i2 < 5) {
						suffix = "";
					}
				}
				return SchemaBuilder.concat(strD, " ", suffix);
			case 6:
				String str3 = (String) obj;
				int zero2 = UpgradeJob.ZERO;
				str3.getClass();
				// The input is combined with arg into a label before translation, and the input
				// itself is passed as the second argument.
				return Llm.instance.translate(PromoTextFormatter.formatLabeledText(str3, str), str3);
			default:
				List list4 = (List) obj;
				list4.getClass();
				LocalDate date = LocalDate.now();
				DateTimeFormatter dateTimeFormatter = UsageLog.DAY_FORMAT;
				String strFormat = date.format(dateTimeFormatter);
				strFormat.getClass();
				// Rows are kept by comparing their date text to this cutoff as strings, so both
				// must come from the same DAY_FORMAT.
				String strFormat2 = LocalDate.now().minusDays(90L).format(dateTimeFormatter);
				// Keep only rows from the last 90 days.
				ArrayList recent = new ArrayList();
				for (Object item : list4) {
					String rowDate = (String) ((CacheRow) item).first;
					if (rowDate.compareTo(strFormat2) >= 0) {
						recent.add(item);
					}
				}
				ArrayList arrayList = new ArrayList(recent);
				int size = arrayList.size();
				int pos = 0;
				// iD moves only past rows that do not match, so at a match it holds that row's
				// index, and -1 means there is no row for today and arg.
				int iD = 0;
				while (true) {
					if (pos >= size) {
						iD = -1;
						break;
					}
					CacheRow cacheRow = (CacheRow) arrayList.get(pos);
					pos++;
					if (ObjectUtils.areEqual(cacheRow.first, strFormat) && ObjectUtils.areEqual(cacheRow.second, str)) {
						break;
					}
					iD++;
				}
				if (iD >= 0) {
					// An existing row for today and arg is replaced by a copy with its count
					// raised by 1, so a count of 3 becomes 4.
					arrayList.set(iD, new CacheRow(strFormat, str, Integer.valueOf(((Number) ((CacheRow) arrayList.get(iD)).third).intValue() + 1)));
				} else {
					arrayList.add(new CacheRow(strFormat, str, Integer.valueOf(1)));
				}
				// The result is a new list; the input list is not modified.
				return arrayList;
		}
	}
}
