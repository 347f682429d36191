/*
 * A cascade of popup menus: the menus on screen, innermost last, and the handler their delayed
 * submenu opening runs on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CascadingMenuController {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList shownMenus = new ArrayList();
}
