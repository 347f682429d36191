/*
 * Base of the parcels written field by field through ParcelWriter: none of them carries file
 * descriptors, so describeContents is 0 for all.
 */
package unnamed;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
