/*
 * Lets a MenuModel be asked whether it can be selected and be given a selected state.
 */
package unnamed;

public interface SelectionHandler {
    public void setSelected(MenuModel menuBuilder, boolean selected);

    public boolean canSelect(MenuModel menuBuilder);
}
