/*
 * A submenu: a menu opened from an item (item) of its parent menu (parentMenu).
 */
package unnamed;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuEntry item;

    public SubMenuModel(MenuModel parentMenu, MenuEntry item) {
        this.parentMenu = parentMenu;
        this.item = item;
        this.parent = parentMenu;
    }
}
