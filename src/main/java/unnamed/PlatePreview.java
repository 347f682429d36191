/*
 * The live sample on the "How the translation looks" screen: a Chinese label on a light screen
 * with its frame, and the translation box below it, drawn by a PlateRenderer with the current plate
 * settings. refresh rereads the settings and redraws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.view.View;

public final class PlatePreview extends View {
    public PlateRenderer renderer;
    private final Paint screenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlatePreview(Context context) {
        super(context);
        this.renderer = new PlateRenderer(context);
    }

    public final void refresh() {
        renderer = new PlateRenderer(getContext());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Context context = getContext();
        PlateRenderer renderer = this.renderer;
        float density = renderer.density;
        // A light "screenshot" with one Chinese label on it.
        canvas.drawColor(0xFFEDEFF2);
        screenPaint.setColor(0xFF202124);
        screenPaint.setTextSize(20 * density);
        String label = "限时特价 ¥39.9";
        float x = 20 * density;
        float baseline = 48 * density;
        canvas.drawText(label, x, baseline, screenPaint);
        Rect textBounds = new Rect();
        screenPaint.getTextBounds(label, 0, label.length(), textBounds);
        textBounds.offset((int) x, (int) baseline);
        RectF frame = renderer.computeBounds(textBounds);
        // Orange: the translation is ready.
        renderer.drawFrame(canvas, frame, -27392, false, false);

        String translation = UiLanguageHelper.pickByUiLanguage(context,
                "Специальная цена ¥39.9 только сейчас", "Special price ¥39.9, limited time");
        StaticLayout layout = PlateRenderer.build(translation, Math.max(1, renderer.getMaxWidth(getWidth())), renderer.textPaint);
        int color = QualityOrder.colorFor(QualityOrder.isColorBlindEnabled(context), ModelKind.BASE);
        renderer.drawLabel(canvas, x, frame.bottom + 12 * density, layout, color, null);
    }
}
