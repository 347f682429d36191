/*
 * An item of a menu (the menu it is in and its id), as menu callbacks are handed it.
 */
package unnamed;

public class MenuEntry {
    public final MenuModel menu;
    public final int id;

    public MenuEntry(MenuModel menu, int id) {
        this.menu = menu;
        this.id = id;
    }
}
