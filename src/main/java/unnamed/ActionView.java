/*
 * A menu item that can show an action view in place of itself (the items a menu list hovers
 * over); a MenuEntry.
 */
package unnamed;

public class ActionView extends MenuEntry {
    public ActionView(MenuModel menu, int id) {
        super(menu, id);
    }
}
