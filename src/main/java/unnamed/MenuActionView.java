/*
 * The part of a toolbar that shows its menu: the menu it presents and the overflow popup.
 */
package unnamed;

public final class MenuActionView {
    public MenuModel menu;
    public final PopupHelper overflowPopup = new PopupHelper();

    public MenuActionView(MenuModel menu) {
        this.menu = menu;
    }

    public boolean showOverflowMenu() {
        if (menu == null || overflowPopup.isShowing()) {
            return false;
        }
        overflowPopup.show();
        return true;
    }
}
