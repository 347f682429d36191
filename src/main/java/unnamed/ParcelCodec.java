/*
 * Constants of the parcels a remote call writes: INIT is the flag of a parcelable that follows.
 */
package unnamed;

public final class ParcelCodec {
    public static final int INIT = 1;

    private ParcelCodec() {
    }
}
