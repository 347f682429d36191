/*
 * Scrolls a list by a number of pixels (the drop-down list's auto-scroll step).
 */
package unnamed;

import android.widget.ListView;

public final class ScrollHelper {
    public static void scrollBy(ListView list, int pixels) {
        list.scrollListBy(pixels);
    }
}
