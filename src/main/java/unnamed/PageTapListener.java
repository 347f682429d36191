/*
 * Handles a tap on an item index from the view. Mode 0 either moves the entry's cut to the column
 * under its centre while cutting, or toggles the entry and redraws. Any other mode removes the
 * entry unless cutting is active. A null entry leaves the view untouched, and both paths return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.graphics.RectF;

public final class PageTapListener implements ActionFunction {
    public final ActivityDialogHolder view;

    public PageTapListener(ActivityDialogHolder mathReviewView, byte mode) {
        this.mode = mode;
        view = mathReviewView;
    }

    public final byte mode;

    @Override
    public Object apply(Object input) {
        UnitValue unit = UnitValue.INSTANCE;
        // The input must be an Integer. Anything else throws ClassCastException before the view is
        // touched.
        int index = (Integer)input;
        switch (mode) {
            case 0:
                Entry entry = (Entry)CollectionUtils.getOrNull(index, view.items);
                if (entry != null) {
                    if (view.mode == ScanMode.CUTTING) {
                        RectF rectF = view.rectFor(entry);
                        // The column is the horizontal offset from the origin divided by the cell
                        // width, truncated by the int cast. For example, centerX 250, offsetX 10
                        // and scale 80 give 240 / 80 = 3.
                        int column = (int) ((rectF.centerX() - view.offsetX) / view.scale);
                        view.adapter.updateCut(entry, column);
                    } else {
                        view.toggleItem(entry);
                        view.invalidate();
                    }
                }
                return unit;
            default:
                Entry entry2 = (Entry)CollectionUtils.getOrNull(index, view.items);
                if (entry2 != null && view.mode != ScanMode.CUTTING) {
                    view.removeItem(entry2);
                }
                return unit;
        }
    }
}
