/*
 * The shared helper that handles an API call's missing features; ensureInstance creates it once.
 */
package unnamed;

public final class UpgradeHelper {
    private static UpgradeHelper instance;

    public static synchronized UpgradeHelper ensureInstance() {
        if (instance == null) {
            instance = new UpgradeHelper();
        }
        return instance;
    }
}
