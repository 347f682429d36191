/*
 * Builds OcrService to get the formatter its engine uses and checks promo patterns in English and
 * Russian with the dictionary flag on and off. It also checks that glossary lookups answer only
 * with the flag on, and that PriceLabelRules.formatCouponComparison returns null when its
 * conditions are not met.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PriceLabelRules;
import unnamed.PromoTextFormatter;

/** The translation layers: the formatter the engine service builds, and the price-frame rule. */
@RunWith(RobolectricTestRunner.class)
public class TranslationRulesTest {

    @Test
    public void promoPatternsTranslateWithOrWithoutTheDictionary() {
        // The service must be created before getTranslationEngine returns a formatter.
        PromoTextFormatter rules = Robolectric.buildService(OcrService.class).create().get().getTranslationEngine();
        // The third argument is the dictionary flag; the pattern cases give the same kind of
        // output whether it is on or off.
        assertEquals("−20 ¥ on orders from 99 ¥", rules.formatPromoText("满99减20", "en", false));
        assertEquals("−20 ¥ за каждые 99 ¥", rules.formatPromoText("每满99减20", "ru", false));
        assertEquals("Valid for every 300 ¥", rules.formatPromoText("每满300可用", "en", true));
        assertEquals("25% off", rules.formatPromoText("七五折", "en", true));
        assertEquals("Скидка до −50%", rules.formatPromoText("低至5折起", "ru", true));
        // 1.2万 becomes 12,000 (1.2 × 10,000), grouped with a comma in English and a space in
        // Russian.
        assertEquals("12,000+ sold", rules.formatPromoText("已抢1.2万+件", "en", false));
        // The traditional form 搶 is matched as well as the simplified 抢.
        assertEquals("Раскуплено: 12 000+ шт.", rules.formatPromoText("已搶1.2万+件", "ru", false));
        assertEquals("99 ¥ after discount", rules.formatPromoText("¥99优惠后", "en", false));
        assertEquals("99 ¥ after discount, paid by 12,000+", rules.formatPromoText("￥99优惠后1.2万+人付款", "en", false));
    }

    @Test
    public void glossaryAnswersOnlyWithTheDictionaryOn() {
        PromoTextFormatter rules = Robolectric.buildService(OcrService.class).create().get().getTranslationEngine();
        assertEquals("Цена", rules.formatPromoText("价格", "ru", true));
        assertEquals("Price", rules.formatPromoText("價格", "en", true));
        // Null means the formatter has no answer, which is what the glossary gives with the flag
        // off.
        assertNull(rules.formatPromoText("价格", "en", false));
        assertNull(rules.formatPromoText("未知的词", "en", true));
    }

    @Test
    public void couponComparisonNeedsACouponLabelAndALowerPlainPrice() {
        assertEquals("59 ¥ before coupon · 49 ¥ with coupon (price on the left)",
                PriceLabelRules.formatCouponComparison("券後 ￥59", "49元", false));
        assertEquals("Без купона 59 ¥ · С купоном 49 ¥ (цена слева)",
                PriceLabelRules.formatCouponComparison("券后¥59", "¥49", true));
        // The plain price 59.0 is not lower than the coupon price 59, so there is no comparison.
        assertNull(PriceLabelRules.formatCouponComparison("券后¥59", "59.0", false));
        assertNull(PriceLabelRules.formatCouponComparison("券后59", "49", false));
        // A prefix before the plain price also yields null.
        assertNull(PriceLabelRules.formatCouponComparison("券后¥59", "约49", false));
    }
}
