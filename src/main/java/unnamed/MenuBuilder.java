/*
 * A menu that a toolbar presenter or a popup list shows: the menu model with positional access
 * to its items.
 */
package unnamed;

public class MenuBuilder extends MenuModel {
    public Object getItem(int index) {
        return this.items.get(index);
    }

    public int size() {
        return this.items.size();
    }
}
