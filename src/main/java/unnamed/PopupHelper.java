/*
 * A popup (the overflow menu of a toolbar) and whether it is on screen.
 */
package unnamed;

public final class PopupHelper {
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
    }

    public void dismiss() {
        showing = false;
    }
}
