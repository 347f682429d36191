package unnamed;

public interface SelectionHandler {
    public void setSelected(MenuBuilder menuBuilder, boolean selected);

    public boolean canSelect(MenuBuilder menuBuilder);
}
