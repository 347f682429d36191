/*
 * Serves a fixed BundleItem array through ItemsSource, returning the same array it was constructed
 * with.
 */
package unnamed;

public final class ItemsHolder implements ItemsSource {

    public final BundleItem[] items;

    public ItemsHolder(BundleItem[] items) {
        this.items = items;
    }

    @Override
    public final BundleItem[] getItems() {
        BundleItem[] bundleItemArr = BundleItems.EMPTY;
        return this.items;
    }
}
