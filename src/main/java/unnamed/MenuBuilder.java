/*
 * A menu that a toolbar presenter or a popup list shows: the menu model with positional access
 * to its items.
 */
package unnamed;

import java.util.List;

public class MenuBuilder extends MenuModel {
    /** The items, under the name the presenters read (the same list). */
    public final List mItems = this.items;

    public Object getItem(int index) {
        return this.items.get(index);
    }

    public int size() {
        return this.items.size();
    }
}
