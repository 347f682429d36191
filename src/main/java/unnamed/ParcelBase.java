/*
 * Base of the app's own parcelable records: nothing to describe besides the fields each writes.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
