/*
 * Hands out the items of a bundle.
 */
package unnamed;

public interface ItemsSource {
    BundleItem[] getItems();
}
