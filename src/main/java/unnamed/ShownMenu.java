/*
 * A menu of a cascade that is on screen, with its popup window's view.
 */
package unnamed;

import android.view.View;

public final class ShownMenu {
    public final MenuModel menu;
    public final View window;

    public ShownMenu(MenuModel menu, View window) {
        this.menu = menu;
        this.window = window;
    }
}
