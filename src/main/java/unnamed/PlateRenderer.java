/*
 * Draws text plates and detection frames on a Canvas, with sizes, colours and fonts read from
 * preferences when the renderer is built. Text goes through build, which fits it to a width such
 * as getMaxWidth gives. measureLayout adds padding, and drawLabel fills a rounded plate, strokes
 * its border and draws the text inside. For a frame around a Rect, computeBounds grows and centres
 * the box and drawFrame draws it filled, solid or dashed. The paints are fields shared by every
 * call, and each draw call sets them up again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PlateRenderer {
    /**
     * Four presets, each with a background colour, a text colour and two names; the
     * plate_background preference indexes into this list.
     */
    public static final List presets;
    /** The plate colour themes, the same list as presets. */
    public static final List COLORS;
    /** True for the colour-blind palette of the model colours. */
    public final boolean palette;
    /**
     * Display density, used to turn every dp-sized value below into pixels.
     */
    public final float density;
    /**
     * Text padding inside a plate, 0.6 and 0.4 of the font size in pixels; with font 20 at density
     * 2 they are 24 and 16.
     */
    public final float paddingX;
    public final float paddingY;
    /**
     * Both are in dp from preferences and are scaled by density where they are used.
     */
    public final int frameGap;
    public final int frameWidth;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Paint outlinePaint;
    public final Paint borderPaint;
    public final Paint framePaint;
    /**
     * One of two fixed colours, chosen by whether the preset's text colour is -1.
     */
    public final int textColor;
    public final boolean isRtl;
    /**
     * Dash effects keyed by boxed float stroke width, so each distinct width builds its effect
     * only once.
     */
    public final HashMap dashCache;
    /**
     * These supply the two complementary dash effects drawLabel uses for a two-colour border.
     */
    public final BooleanProvider lazyDashOn;
    public final BooleanProvider lazyDashOff;
    
    public PlateRenderer(Context context) {
        // getClass throws NullPointerException on a null context before any preference is read.
        context.getClass();
        this.density = context.getResources().getDisplayMetrics().density;
        // Defaults are font size 20, not bold, preset 0, opacity 85 percent, frame width 2 and
        // frame gap 5.
        final int fontSize = PrefsStore.readIntPref(20, context, "plate_font");
        final int bold = PrefsStore.readIntPref(0, context, "plate_bold");
        final int backgroundIndex = PrefsStore.readIntPref(0, context, "plate_background");
        PlatePreset preset;
        // An index outside the preset list falls back to preset 0 instead of failing.
        if (0 <= backgroundIndex && backgroundIndex < PlateRenderer.presets.size()) {
            preset = (PlatePreset) PlateRenderer.presets.get(backgroundIndex);
        }
        else {
            preset = (PlatePreset) PlateRenderer.presets.get(0);
        }
        final int opacity = PrefsStore.readIntPref(85, context, "plate_opacity");
        this.frameWidth = PrefsStore.readIntPref(2, context, "frame_width");
        this.frameGap = PrefsStore.readIntPref(5, context, "frame_gap");
        this.isRtl = QualityOrder.isRtl(context);
        this.palette = QualityOrder.isColorBlindEnabled(context);
        final int presetTextColor = preset.textColor;
        (this.textPaint = new TextPaint(1)).setColor(presetTextColor);
        // The font size is in dp, so 20 at density 2 gives a 40-pixel text size.
        this.textPaint.setTextSize(fontSize * this.density);
        // A bold value of 1 picks the default bold face; any other value uses weight 500, not
        // italic.
        if (bold == 1) {
            this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else {
            this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 500, false));
        }
        (this.fillPaint = new Paint(1)).setColor(preset.backgroundColor);
        // The opacity percent becomes an alpha with integer math: 85 gives 85 * 255 / 100 = 216.
        this.fillPaint.setAlpha(opacity * 255 / 100);
        (this.outlinePaint = new Paint(1)).setStyle(Paint.Style.STROKE);
        // The outline gets a shadow of radius 1.2 dp with no offset, drawn under every frame
        // stroke.
        this.outlinePaint.setShadowLayer(1.2f * this.density, 0.0f, 0.0f, -1728053248);
        (this.borderPaint = new Paint(1)).setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(3.0f * this.density);
        this.framePaint = new Paint(1);
        this.paddingX = 0.6f * fontSize * this.density;
        this.paddingY = 0.4f * fontSize * this.density;
        this.dashCache = new HashMap();
        int textColor;
        if (preset.textColor == -1) {
            textColor = -13312;
        }
        else {
            textColor = -6402816;
        }
        this.textColor = textColor;
        this.lazyDashOn = new BooleanProvider(new DashEffectFactory(this, (byte) 0));
        this.lazyDashOff = new BooleanProvider(new DashEffectFactory(this, (byte) 1));
    }
    
    public final void drawFrame(Canvas canvas, final RectF rectF, final int color, final boolean filled, final boolean solid) {
        // A corner radius of 4 dp is used for both the fill and the outline.
        final float radius = 4.0f * this.density;
        if (filled) {
            final Paint framePaint = this.framePaint;
            framePaint.setColor(color);
            // setColor also sets alpha from the colour, so the fill alpha of 38 out of 255 must
            // come after it.
            framePaint.setAlpha(38);
            canvas.drawRoundRect(rectF, radius, radius, framePaint);
        }
        DashPathEffect value;
        // A filled or solid frame is one dp thicker than the preference; frame width 2 at density
        // 2, dashed and unfilled, gives 4 pixels.
        final float strokeWidth = (this.frameWidth + ((filled || solid) ? 1 : 0)) * this.density;
        if (solid) {
            // A null path effect also clears any dash an earlier call left on the shared
            // outlinePaint.
            value = null;
        }
        else {
            // Dash effects are cached per stroke width.
            value = (DashPathEffect) this.dashCache.get(strokeWidth);
            if (value == null) {
                // The dash is the larger of 6 dp and three stroke widths, and the gap the larger
                // of the radius and 1.6 stroke widths: at 4 pixels and density 2, that is max(12,
                // 12) = 12 and max(8, 6.4) = 8.
                value = new DashPathEffect(new float[] { Math.max(6.0f * this.density, 3.0f * strokeWidth), Math.max(radius, 1.6f * strokeWidth) }, 0.0f);
                this.dashCache.put(strokeWidth, value);
            }
        }
        this.outlinePaint.setColor(color);
        this.outlinePaint.setStrokeWidth(strokeWidth);
        this.outlinePaint.setPathEffect(value);
        canvas.drawRoundRect(rectF, radius, radius, this.outlinePaint);
    }
    
    public final RectF drawLabel(Canvas canvas, final float left, final float top, final StaticLayout staticLayout, final int color, final Integer secondColor) {
        staticLayout.getClass();
        // The plate is the text size plus padding on both sides, anchored at left and top.
        final Pair measureLayout = this.measureLayout(staticLayout);
        final float floatValue = ((Number) measureLayout.first).floatValue();
        final float floatValue2 = ((Number) measureLayout.second).floatValue();
        final RectF rectF = new RectF(left, top, floatValue + left, floatValue2 + top);
        // Plate corners use a radius of 10 dp.
        final float radius = 10.0f * this.density;
        canvas.drawRoundRect(rectF, radius, radius, this.fillPaint);
        this.borderPaint.setColor(color);
        if (secondColor == null) {
            // Clearing the effect keeps a dash left by a two-colour call from breaking this solid
            // border.
            this.borderPaint.setPathEffect(null);
            canvas.drawRoundRect(rectF, radius, radius, this.borderPaint);
        }
        else {
            // Two interleaved dash patterns draw a two-colour border.
            this.borderPaint.setPathEffect((DashPathEffect)this.lazyDashOn.get());
            canvas.drawRoundRect(rectF, radius, radius, this.borderPaint);
            this.borderPaint.setColor((int)secondColor);
            this.borderPaint.setPathEffect((DashPathEffect)this.lazyDashOff.get());
            canvas.drawRoundRect(rectF, radius, radius, this.borderPaint);
            // The effect is reset so the shared paint is not left with a dash.
            this.borderPaint.setPathEffect(null);
        }
        // The text is drawn between save and restore, so the padding translation does not carry
        // over to the caller's canvas.
        canvas.save();
        canvas.translate(left + this.paddingX, top + this.paddingY);
        staticLayout.draw(canvas);
        canvas.restore();
        // The returned rectangle is the plate's full bounds, padding included.
        return rectF;
    }
    
    public final RectF computeBounds(final Rect rect) {
        // The box is at least 22 dp tall. The gap widens each side by a full gap but the height by
        // one gap in total, centred on the rect: a rect 30 pixels tall with gap 5 at density 2
        // gives max(30 + 10, 44) = 44.
        final float minHeight = 22 * this.density;
        final float gap = this.frameGap * this.density;
        final float max = Math.max(rect.height() + gap, minHeight);
        final float exactCenterY = rect.exactCenterY();
        return new RectF(rect.left - gap, exactCenterY - max / 2.0f, rect.right + gap, exactCenterY + max / 2.0f);
    }
    
    public final Pair measureLayout(final StaticLayout staticLayout) {
        staticLayout.getClass();
        // Width and height each grow by the padding on both sides, returned as floats.
        return new Pair((Object)(staticLayout.getWidth() + 2.0f * this.paddingX), (Object)(staticLayout.getHeight() + 2.0f * this.paddingY));
    }
    
    public final int getMaxWidth(final int width) {
        // This is 92 percent of the width less both side paddings, truncated: width 1000 with
        // paddingX 24 gives 920 - 48 = 872.
        return (int)(0.92f * width - 2.0f * this.paddingX);
    }
    
    static {
        presets = ArrayUtils.asList(new PlatePreset[] { new PlatePreset(-16777216, -1, "", "Black"), new PlatePreset(-15719340, -1, "\u0422\u0451\u043c\u043d\u043e-\u0441\u0438\u043d\u0438\u0439", "Dark blue"), new PlatePreset(-1, -15461356, "", "White"), new PlatePreset(-4458, -15461356, "", "Yellow") });
        COLORS = presets;
    }
    
    // Lays the text out no wider than its widest line needs, capped at the given width.
    public static StaticLayout build(CharSequence charSequence, final int expected, final TextPaint textPaint) {
        charSequence.getClass();
        textPaint.getClass();
        // Each piece from StringUtils.split is measured, and the widest one sets the first layout
        // width.
        final Iterator iterator = StringUtils.split(charSequence, new char[] {}).iterator();
        if (iterator.hasNext()) {
            float textWidth = textPaint.measureText((String) iterator.next());
            while (iterator.hasNext()) {
                textWidth = Math.max(textWidth, textPaint.measureText((String) iterator.next()));
            }
            int widestText;
            // Widths are rounded up so no measured text is cut short, and are kept at least 1.
            if ((widestText = (int)(float)Math.ceil(textWidth)) < 1) {
                widestText = 1;
            }
            // For example, an expected width of 500 with a widest piece of 620 pixels lays out at
            // 500.
            final int min = Math.min(expected, widestText);
            final StaticLayout build = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textPaint, min).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
            build.getClass();
            final IntRangeIterator intRangeIterator = (IntRangeIterator) Ranges.range(0, build.getLineCount()).iterator();
            if (intRangeIterator.hasMore) {
                float lineWidth = build.getLineWidth(intRangeIterator.nextInt());
                while (intRangeIterator.hasMore) {
                    lineWidth = Math.max(lineWidth, build.getLineWidth(intRangeIterator.nextInt()));
                }
                int widestLine;
                if ((widestLine = (int)(float)Math.ceil(lineWidth)) < 1) {
                    widestLine = 1;
                }
                // If the wrapped lines turn out narrower, the text is laid out again at the widest
                // line so the plate fits the text: lines at most 430 wide under a 500 width give a
                // second layout at 430.
                if (widestLine >= min) {
                    return build;
                }
                final StaticLayout build2 = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textPaint, widestLine).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
                build2.getClass();
                return build2;
            }
            Checks3.noSuchElement();
            return null;
        }
        Checks3.noSuchElement();
        return null;
    }
}
