/*
 * Two behaviors chosen by mode: 0 closes the buttons activity. Any other value resets three
 * placement prefs and confirms the reset with a toast in the UI language.
 */
package unnamed;

import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import local.pddassistant.ButtonsActivity;

public final class ButtonsResetAction implements Action {
  public final byte mode;
  public final ButtonsActivity activity;

  public ButtonsResetAction(ButtonsActivity activity, byte mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public Object call() {
    byte mode = this.mode;
    w40 unit = w40.a;
    ButtonsActivity activity = this.activity;
    switch (mode) {
    case 0: {
      int closeX = ButtonsActivity.ZERO;
      activity.finish();
      return unit;
    }
    default: {
      int closeX = ButtonsActivity.ZERO;
      // place_close_x, place_close_y and place_nav_y are each written as -1.
      List keys = CollectionUtil.listOf(new String[]{"place_close_x", "place_close_y", "place_nav_y"});
      Iterator iterator = keys.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        PrefsStore.writeIntPref(-1, activity, key);
      }
      String text = LinkHelper.pickByUiLanguage(
          activity,
          "Крестик, меню и стрелки — на прежних местах",
          "The cross, menu and arrows are back in place");
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(activity, text, 0).show();
      return unit;
    }
    }
  }
}
