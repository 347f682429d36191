/*
 * Holds an ordered list of price and promo label templates, each pairing a Chinese pattern with
 * Russian and English output, plus regexes and two helpers. The list order matters: longer forms
 * such as the two-price discount template sit before their shorter variants, and the bare <p> form
 * comes last. normalizeText folds the yen sign and traditional or look-alike characters into the
 * forms the patterns use, then trims. formatCouponComparison normalizes both inputs, matches one
 * as a coupon-after label and the other as a plain price, and builds a bilingual line only when
 * the plain price is lower.
 */
package unnamed;

import java.util.List;

/**
 * Chinese price and promo label templates with their Russian and English counterparts, plus helpers that normalize
 * label text and build the coupon comparison line.
 */
public abstract class PriceLabelRules {
	// Templates in order, more specific forms before the generic price forms. Placeholders {0}, {1} take the
	// captured values in order.
	public static final List<PriceTemplate> PRICE_TEMPLATES = ArrayUtils.<PriceTemplate>asList(
		// ── coupon prices ──
		new PriceTemplate("留?券后(?:预计|约|价)?[:：]?\\s*<p>", "Цена с купоном {0} ¥", "{0} ¥ with coupon"),
		new PriceTemplate("券前价?[:：]?\\s*<p>", "Без купона {0} ¥", "{0} ¥ without coupon"),

		// ── promo prices ──
		new PriceTemplate(
			"(?:店铺)?优惠后<p>起[1lI｜]?优惠前<p>起",
			"Со скидкой от {0} ¥, без скидки от {1} ¥",
			"From {0} ¥ after discount, from {1} ¥ before"
		),
		new PriceTemplate("(?:店铺)?优惠后<p>起", "Со скидкой от {0} ¥", "From {0} ¥ after discount"),
		new PriceTemplate("优惠前<p>起", "Без скидки от {0} ¥", "From {0} ¥ before discount"),
		new PriceTemplate("<p>\\s*优惠后", "{0} ¥ со скидкой", "{0} ¥ after discount"),

		// ── order aggregates ──
		new PriceTemplate("<c>人付款", "Оплатили: {0}", "Paid by {0}"),

		// ── special prices ──
		new PriceTemplate("大促价\\s*(?:限时)?\\s*<p>", "Цена по акции {0} ¥", "Sale price {0} ¥"),
		new PriceTemplate("补贴价\\s*<p>", "Цена с субсидией {0} ¥", "{0} ¥ with subsidy"),
		new PriceTemplate("首件\\s*<p>", "Первая штука {0} ¥", "First item {0} ¥"),
		new PriceTemplate("折后\\s*<p>", "Цена со скидкой {0} ¥", "{0} ¥ after discount"),
		new PriceTemplate("限时\\s*<p>", "На время акции {0} ¥", "Limited-time price {0} ¥"),
		new PriceTemplate("(?:惊喜)?特价\\s*<p>", "Спеццена {0} ¥", "Special price {0} ¥"),
		new PriceTemplate("新客\\s*<p>", "Новым покупателям {0} ¥", "New customers {0} ¥"),
		new PriceTemplate("到手价?\\s*<p>", "Итоговая цена {0} ¥", "Final price {0} ¥"),
		new PriceTemplate("原价\\s*<p>", "Обычная цена {0} ¥", "Regular price {0} ¥"),
		new PriceTemplate("合计[:：]?\\s*<p>", "Итого {0} ¥", "Total {0} ¥"),

		// ── discount text ──
		new PriceTemplate("大促(?:直降|狂降)<p>", "Скидка по акции {0} ¥", "Sale: {0} ¥ off"),
		new PriceTemplate("大促最高(?:直降|狂降)<p>", "По акции скидка до {0} ¥", "Sale: up to {0} ¥ off"),
		new PriceTemplate("已?直降<p>", "Снижено на {0} ¥", "{0} ¥ off"),
		new PriceTemplate("已?优惠<p>", "Скидка {0} ¥", "{0} ¥ off"),
		new PriceTemplate("(?:超级)?立减\\s*<p>", "Скидка {0} ¥", "{0} ¥ off"),
		new PriceTemplate("(?:超级)?立减<n>%", "Скидка {0}%", "{0}% off"),
		new PriceTemplate("最高减<p>", "Скидка до {0} ¥", "Up to {0} ¥ off"),
		new PriceTemplate("已补(?:贴)?\\s*<p>", "Субсидия {0} ¥", "{0} ¥ subsidy"),
		new PriceTemplate("即将恢复<p>", "Скоро снова {0} ¥", "Back to {0} ¥ soon"),
		new PriceTemplate("即将恢复原价", "Скоро обычная цена", "Regular price soon"),
		new PriceTemplate("满<n>返<n>", "Вернут {1} ¥ при покупке от {0} ¥", "{1} ¥ back on orders from {0} ¥"),

		// ── coupons and bundle discounts ──
		new PriceTemplate("已享受", "Уже учтено", "Already applied"),
		new PriceTemplate("券?满<n>减<n>", "\u2212{1} ¥ при заказе от {0} ¥", "\u2212{1} ¥ on orders from {0} ¥"),
		new PriceTemplate("<p>无门槛券", "Купон на {0} ¥ без минимальной суммы", "{0} ¥ coupon, no minimum"),
		new PriceTemplate("<n>件<z>", "Скидка {1} при покупке {0} шт.", "{1} off when buying {0}"),
		new PriceTemplate("(?:限时)?<z>", "Скидка {0}", "{0} off"),

		// ── sales counters and limits ──
		new PriceTemplate(
			"本店已拼<c>[件只双罐条]",
			"В магазине продано {0} шт.",
			"{0} sold in this store"
		),
		new PriceTemplate(
			"已拼<c>[件只双罐条]",
			"Продано {0} шт.",
			"{0} sold"
		),
		new PriceTemplate(
			"[已巳]抢\\s*<c>[件只双罐条]",
			"Раскуплено {0} шт.",
			"{0} sold"
		),
		new PriceTemplate(
			"(?:已售|热销|总售)<c>[件只双罐条]",
			"Продано {0} шт.",
			"{0} sold"
		),
		new PriceTemplate(
			"全店回购<c>[件只双罐条]",
			"Повторных покупок в магазине: {0}",
			"{0} repeat purchases in this store"
		),
		new PriceTemplate(
			"全店好评<c>条",
			"Хороших отзывов о магазине: {0}",
			"{0} good reviews of this store"
		),
		new PriceTemplate("限<n>件", "Не больше {0} шт.", "Limit {0}"),
		new PriceTemplate("(?:最后|剩余?)<n>分钟", "Осталось {0} мин", "{0} min left"),
		new PriceTemplate("(?:最后|剩余?)<n>小时", "Осталось {0} ч", "{0} h left"),

		// ── plain price forms ──
		new PriceTemplate("<p>起", "От {0} ¥", "From {0} ¥"),
		new PriceTemplate("<p>", "{0} ¥", "{0} ¥")
	);

	/** Matches any CJK ideograph. */
	public static final Regex CJK_PATTERN = new Regex("[\u3400-\u9fff]");

	/** The same templates, pattern and forms under the names their readers use. */
	public static final List<PriceTemplate> PHRASE_RULES = PRICE_TEMPLATES;
	public static final List<PriceTemplate> rules = PRICE_TEMPLATES;
	public static final Regex cjkPattern = CJK_PATTERN;

	/**
	 * Anchored at both ends, with two capture groups that each take an integer or decimal amount
	 * such as 12 or 12.5; the symbols around them are written as Unicode escapes.
	 */
	public static final Regex COUPON_PRICE_FORM_PATTERN =
		new Regex("^\u00A5?\\s*(\\d+(?:\\.\\d+)?)\u5143?\\s*\u7559?\u5238\u540e(?:\u9884\u8ba1|\u7ea6|\u4ef7)?[:\uff1a]?\\s*\u00A5\\s*(\\d+(?:\\.\\d+)?)\u5143?$");
	public static final Regex couponPriceFormPattern = COUPON_PRICE_FORM_PATTERN;

	/**
	 * Both inputs of formatCouponComparison pass through here, so they are folded the same way
	 * before any pattern is tried.
	 */
	public static String normalizeText(String text) {
		// Full-width yen becomes the ¥ that COUPON_AFTER_PRICE_PATTERN requires and
		// PLAIN_PRICE_PATTERN accepts.
		String fixed = TextUtils2.replaceChars(text, '￥', '¥');

		// Fold traditional and look-alike characters into the simplified forms the templates use
		fixed = fixed.replace('劵', '券');
		// The lookahead limits this to 卷 right before 后, 前 or 满 in either form, so 卷 elsewhere in
		// a label is kept; because both forms are listed, the later 後 and 滿 folds do not affect
		// it.
		fixed = fixed.replaceAll("卷(?=[后後前满滿])", "券");
		fixed = fixed.replace('減', '减');
		fixed = fixed.replace('滿', '满');
		fixed = fixed.replace('後', '后');
		fixed = fixed.replace('價', '价');
		fixed = fixed.replace('補', '补');
		fixed = fixed.replace('貼', '贴');
		fixed = fixed.replace('優', '优');
		fixed = fixed.replace('搶', '抢');

		// Trimming runs last, after all the folds, and the result is turned back into a String for
		// the anchored patterns.
		return StringTrimmer.trim(fixed).toString();
	}

	/** A whole "券后 ¥N" label; group 1 is the amount. */
	public static final Regex COUPON_AFTER_PRICE_PATTERN = new Regex("^留?券后(?:预计|约|价)?[:：]?\\s*¥\\s*(\\d+(?:\\.\\d+)?)元?$");
	/** A whole plain price, optionally with "¥" before and "元" after; group 1 is the amount. */
	public static final Regex PLAIN_PRICE_PATTERN = new Regex("^¥?\\s*(\\d+(?:\\.\\d+)?)元?$");
	public static final Regex plainPricePattern = PLAIN_PRICE_PATTERN;

	/**
	 * Returns the coupon price-comparison line, or null when the two strings aren't that form or the plain price is
	 * not below the labeled one.
	 * @param price a "券后 ¥N" label text.
	 * @param couponPrice a plain price text.
	 */
	public static String formatCouponComparison(String price, String couponPrice, boolean ru) {
		// For example, "券後 ￥59" normalizes to "券后 ¥59" and matches, with group 1 "59".
		String couponText = normalizeText(price);
		MatchResult coupon = COUPON_AFTER_PRICE_PATTERN.matchEntire(couponText);
		// A label without ¥, such as "券后59", fails here because the pattern requires ¥ before the
		// amount.
		if (coupon == null) return null;

		String couponVal = (String) coupon.groups().get(1);
		if (couponVal == null) return null;

		String beforeText = normalizeText(couponPrice);
		// ¥ and 元 are both optional here, so "49", "¥49" and "49元" all give group 1 "49".
		MatchResult before = PLAIN_PRICE_PATTERN.matchEntire(beforeText);
		if (before == null) return null;
		// Both captured groups are digits with an optional fraction, so the parseDouble comparison
		// below cannot throw NumberFormatException.
		String beforeVal = (String) before.groups().get(1);
		if (beforeVal == null) return null;

		// Only when the before price actually drops below the coupon price.
		if (Double.parseDouble(beforeVal) >= Double.parseDouble(couponVal)) return null;

		// The captured strings are used as written, not reformatted: price "券后¥59" with
		// couponPrice "49" gives "59 ¥ before coupon · 49 ¥ with coupon (price on the left)",
		// while couponPrice "59.0" equals 59 and returns null.
		return ru ? "Без купона " + couponVal + " ¥ · С купоном " + beforeVal + " ¥ (цена слева)"
			: couponVal + " ¥ before coupon · " + beforeVal + " ¥ with coupon (price on the left)";
	}
}
