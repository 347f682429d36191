/*
 * Reports whether a view group clips its children to its padding.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static boolean clipsToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
