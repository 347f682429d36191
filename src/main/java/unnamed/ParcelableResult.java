/*
 * Writes a status code, an optional Bundle, a BundleItem array and a RecordParcel into a Parcel as
 * numbered fields inside one enclosing header block; CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelFactory((byte)28);
    public int statusCode;
    public Bundle extras;
    public BundleItem[] items;
    public RecordParcel meta;

    public void writeToParcel(Parcel parcel, int flags) {
        // The outer header opened here must be closed last, after every field is written; field 1
        // (the bundle) is written only when extras is non-null.
        int start = ParcelWriter.writeHeader(parcel, 20293);
        Bundle extras = this.extras;
        if(extras != null) {
            int bundleStart = ParcelWriter.writeHeader(parcel, 1);
            parcel.writeBundle(extras);
            ParcelWriter.finishHeader(parcel, bundleStart);
        }

        ParcelWriter.writeParcelableArray(parcel, 2, this.items, flags);
        int status = this.statusCode;
        // Field 3 gets a short header of length 4 followed directly by the int status.
        ParcelWriter.writeShortHeader(parcel, 3, 4);
        parcel.writeInt(status);
        ParcelWriter.writeParcelable(parcel, 4, this.meta, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
