/*
 * An unsupported-operation error that carries the missing BundleItem and builds its message as
 * "Missing " followed by that item.
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final BundleItem missingItem;

    public MissingDependencyException(BundleItem bundleItem) {
        this.missingItem = bundleItem;
    }

    @Override
    public final String getMessage() {
        return "Missing " + this.missingItem;
    }
}
