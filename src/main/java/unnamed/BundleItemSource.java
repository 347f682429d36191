/*
 * Declares a single source that supplies an array of BundleItem entries.
 */
package unnamed;

public interface BundleItemSource {
    BundleItem[] getBundleItems();
}
