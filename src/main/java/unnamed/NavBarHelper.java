/*
 * Shortens an overlay window by the navigation bar height when a button navigation bar is in use
 * in portrait. The method decides whether the bar is gesture-based and, if not, reads the bar
 * height. It then sets the window's height and anchoring. It returns true only when it changed the
 * layout.
 */
package unnamed;

import android.app.Service;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

public abstract class NavBarHelper {

	public static boolean applyNavBarInset(Service service, WindowManager.LayoutParams windowLayout) {
		Resources resources = service.getResources();

		int navBarHeight = 0;

		// Step 1: Detect if nav bar is gesture-based
		boolean isGestureNavBar = false;

		// Skip in landscape
		if (resources.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			// A value of 1 in this global setting counts as gesture navigation, without the
			// resource lookup.
			isGestureNavBar = Settings.Global.getInt(service.getContentResolver(), "force_fsg_nav_bar", 0) == 1;

			if (!isGestureNavBar) {
				// Check config_navBarInteractionMode (0 = THREE_BUTTON, 1 = TWO_BUTTON, 2 = GESTURAL)
				int mode = 0;
				// A return of 0 means the resource was not found, so mode stays at 0 and the bar
				// counts as a button bar.
				int resId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android");
				if (resId != 0) mode = resources.getInteger(resId);

				isGestureNavBar = mode == 2; // 2 = GESTURAL
			}

			// Step 2: Get nav bar height from system resources
			if (!isGestureNavBar) {
				int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
				if (resourceId > 0) navBarHeight = resources.getDimensionPixelSize(resourceId);

				// Sanity check: nav bar height should be at least 32dp
				float density = resources.getDisplayMetrics().density;
				// Heights under 32dp count as no bar. For example, at density 2.75 the limit is 88
				// px, so 126 px is kept.
				if (navBarHeight < 32 * density) navBarHeight = 0;
			}
		}

		// Step 3: If detected, compute screen height and reduce overlay height
		if (navBarHeight == 0) return false;

		WindowManager wm = service.getSystemService(WindowManager.class);
		int displayHeight;
		// API 30 and later use maximum window metrics. Older versions read the display's real
		// metrics instead.
		if (Build.VERSION.SDK_INT >= 30) {
			displayHeight = wm.getMaximumWindowMetrics().getBounds().height();
		} else {
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getRealMetrics(dm);
			displayHeight = dm.heightPixels;
		}

		// For example, a display 2400 px high with a 126 px bar gives 2274.
		windowLayout.height = displayHeight - navBarHeight;
		// Anchoring to the top leaves the bar's strip at the bottom uncovered.
		windowLayout.gravity = Gravity.TOP | Gravity.START;
		// Touches outside the shortened window pass to the windows behind it.
		windowLayout.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		return true;
	}
}
