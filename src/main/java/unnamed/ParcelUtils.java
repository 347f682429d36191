/*
 * The object header id of the app's parcels (see ParcelWriter and ParcelFactory).
 */
package unnamed;

public final class ParcelUtils {
    public static final int MARKER = 20293;
}
