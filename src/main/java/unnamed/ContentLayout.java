/*
 * The vertical column every screen puts its cards in. On a wide screen it keeps its content at most
 * maxWidth wide and centred, by widening its side padding; on a narrow one the side padding stays
 * at sidePadding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public final class ContentLayout extends LinearLayout {
    public final int sidePadding;
    public final int maxWidth;

    public ContentLayout(Context context, int sidePadding, int maxWidth) {
        super(context);
        this.sidePadding = sidePadding;
        this.maxWidth = maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int side = sidePadding;
        // For example, 1200 px wide with maxWidth 720 and sidePadding 16 gives 16 + 240 on each side.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED && width > maxWidth + 2 * sidePadding) {
            side = sidePadding + (width - maxWidth - 2 * sidePadding) / 2;
        }
        if (getPaddingLeft() != side || getPaddingRight() != side) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
