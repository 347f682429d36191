/*
 * Thin static wrappers over View's stateDescription accessors, which exist only from API 30, so
 * callers must check the SDK level first.
 */
package unnamed;

import android.view.View;

/** Чтение и запись stateDescription у View (API 30). */
public abstract class StateDescriptionHelper {

   public static void writeStateDescription(View view, CharSequence description) {
      view.setStateDescription(description);
   }

   public static CharSequence readStateDescription(View view) {
      return view.getStateDescription();
   }
}
