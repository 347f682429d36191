/*
 * The shared empty array of bundle items.
 */
package unnamed;

public final class BundleItems {
    public static final BundleItem[] EMPTY = new BundleItem[0];

    private BundleItems() {
    }
}
