/*
 * Keys on the OverlayView: Back closes an open panel, or else the overlay; the left and right
 * arrows step through the plates.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyListener2 implements View.OnKeyListener {
    public final OverlayView view;

    public KeyListener2(OverlayView view) {
        this.view = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                    || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!view.dismissMenu()) {
                    view.onClose.invoke();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                view.stepPlate(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                view.stepPlate(1);
                return true;
            default:
                return false;
        }
    }
}
