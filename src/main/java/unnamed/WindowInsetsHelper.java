/*
 * Static pass-throughs to View's window-inset methods: dispatching insets through a view tree,
 * applying them to one view, and requesting a new inset pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
  public static WindowInsets dispatchInsets(View paramView, WindowInsets paramWindowInsets) {
    return paramView.dispatchApplyWindowInsets(paramWindowInsets);
  }
  
  public static WindowInsets onInsets(View paramView, WindowInsets paramWindowInsets) {
    return paramView.onApplyWindowInsets(paramWindowInsets);
  }
  
  public static void requestInsets(View paramView) {
    paramView.requestApplyInsets();
  }
}
