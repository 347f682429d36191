/*
 * A menu of a toolbar or popup: its items, the menu it belongs to (for a submenu) and the
 * callbacks told when it closes or an item is chosen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    public final List items = new ArrayList();
    public MenuModel parent;
    public final List<ActionFunction> closeListeners = new ArrayList<>();
    public final List<BinaryOperation> itemListeners = new ArrayList<>();
    public boolean closed;

    public MenuModel rootMenu() {
        MenuModel menu = this;
        while (menu.parent != null) {
            menu = menu.parent;
        }
        return menu;
    }

    // Closes the menu; allMenusAreClosing says the whole cascade closes with it.
    public void close(boolean allMenusAreClosing) {
        if (closed) {
            return;
        }
        closed = true;
        for (ActionFunction listener : new ArrayList<>(closeListeners)) {
            listener.invoke(Boolean.valueOf(allMenusAreClosing));
        }
    }

    // Acts on an item (flags as the menu framework passes them); true when some listener took it.
    public boolean performItemAction(Object item, int flags) {
        boolean handled = false;
        for (BinaryOperation listener : new ArrayList<>(itemListeners)) {
            handled |= Boolean.TRUE.equals(listener.apply(item, Integer.valueOf(flags)));
        }
        return handled;
    }
}
