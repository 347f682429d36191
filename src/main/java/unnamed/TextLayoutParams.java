/*
 * Value object holding the layout settings of a PrecomputedText.Params: the paint, the text
 * direction, the break strategy and the hyphenation frequency. equals, hashCode and toString read
 * the paint's text attributes at call time. If the paint is changed after construction, all three
 * results change with it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Keeps whatever paint object getTextPaint returns, together with the other three settings.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TextLayoutParams) {
            TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
            int i = textLayoutParams.breakStrategy;
            Paint paint = textLayoutParams.paint;
            // The two integer settings are compared first, and the paint is examined only when
            // both match.
            if (this.breakStrategy == i && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency) {
                Paint paint2 = this.paint;
                // Compares the paint's size, scale, skew, letter spacing, font feature settings,
                // flags, locales and typeface. Feature settings use the null-aware
                // TextUtils.equals, and two null typefaces match. Direction heuristics must be the
                // same object. The float fields use ==, so NaN never matches and 0.0 equals -0.0.
                if (paint2.getTextSize() == paint.getTextSize() && paint2.getTextScaleX() == paint.getTextScaleX() && paint2.getTextSkewX() == paint.getTextSkewX() && paint2.getLetterSpacing() == paint.getLetterSpacing() && TextUtils.equals(paint2.getFontFeatureSettings(), paint.getFontFeatureSettings()) && paint2.getFlags() == paint.getFlags() && paint2.getTextLocales().equals(paint.getTextLocales()) && (paint2.getTypeface() == null ? paint.getTypeface() == null : paint2.getTypeface().equals(paint.getTypeface())) && this.textDirection == textLayoutParams.textDirection) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes eleven values. Slots 0 to 7 hold paint attributes, including elegant text height
        // but not font feature settings. Slots 8 to 10 hold the direction, break strategy and
        // hyphenation frequency, and ObjectUtils2.hashOf combines them.
        Object[] objArr = new Object[11];
        Paint paint = this.paint;
        objArr[0] = Float.valueOf(paint.getTextSize());
        objArr[1] = Float.valueOf(paint.getTextScaleX());
        objArr[2] = Float.valueOf(paint.getTextSkewX());
        objArr[3] = Float.valueOf(paint.getLetterSpacing());
        objArr[4] = Integer.valueOf(paint.getFlags());
        objArr[5] = paint.getTextLocales();
        objArr[6] = paint.getTypeface();
        // The boolean is autoboxed to Boolean for the array.
        objArr[7] = paint.isElegantTextHeight();
        Integer valueOf = Integer.valueOf(this.breakStrategy);
        Integer valueOf2 = Integer.valueOf(this.hyphenationFrequency);
        objArr[8] = this.textDirection;
        objArr[9] = valueOf;
        objArr[10] = valueOf2;
        return ObjectUtils2.hashOf(objArr);
    }

    public final String toString() {
        Paint paint = this.paint;
        // Only the first part has no leading comma, so joining the parts in order gives text such
        // as {textSize=14.0, textScaleX=1.0, ...}. It also lists variation settings, which equals
        // does not compare.
        String str = "textSize=" + paint.getTextSize();
        String str2 = ", textScaleX=" + paint.getTextScaleX();
        String str3 = ", textSkewX=" + paint.getTextSkewX();
        String str4 = ", letterSpacing=" + paint.getLetterSpacing();
        String str5 = ", elegantTextHeight=" + paint.isElegantTextHeight();
        String str6 = ", textLocale=" + paint.getTextLocales();
        String str7 = ", typeface=" + paint.getTypeface();
        String str8 = ", variationSettings=" + paint.getFontVariationSettings();
        String str9 = ", textDir=" + this.textDirection;
        String str10 = ", breakStrategy=" + this.breakStrategy;
        String str11 = ", hyphenationFrequency=" + this.hyphenationFrequency;
        Object[] objArr = {str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11};
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < 11; i++) {
            sb.append(objArr[i]);
        }
        sb.append("}");
        String sb2 = sb.toString();
        sb2.getClass();
        return sb2;
    }
}
