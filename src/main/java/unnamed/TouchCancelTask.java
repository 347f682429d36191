/*
 * A Runnable with two modes working on a TouchForwarder's source view. Mode 0 only stops the
 * parent from intercepting touches. Any other mode clears pending callbacks and, if the source is
 * enabled, not long-clickable and onForwardingStarted agrees, hands the gesture over.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelTask implements Runnable {
   public final byte mode;
   public final TouchForwarder view;

   public TouchCancelTask(TouchForwarder view, byte mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void run() {
      TouchForwarder forwarder = this.view;
      switch (this.mode) {
         case 0: {
            ViewParent parent = forwarder.sourceView.getParent();
            if (parent != null) {
               parent.requestDisallowInterceptTouchEvent(true);
            }
            return;
         }
         default: {
            forwarder.clearCallbacks();
            View source = forwarder.sourceView;
            // The source gets a synthetic ACTION_CANCEL so its own press handling stops before the
            // forwarder marks forwarding as active; the event is recycled right after use.
            if (source.isEnabled() && !source.isLongClickable() && forwarder.onForwardingStarted()) {
               source.getParent().requestDisallowInterceptTouchEvent(true);
               // Cancel the source view's own touch handling before forwarding
               long now = SystemClock.uptimeMillis();
               MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
               source.onTouchEvent(cancelEvent);
               cancelEvent.recycle();
               forwarder.forwarding = true;
            }
            return;
         }
      }
   }
}
