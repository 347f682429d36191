/*
 * Holds a record configuration, two flags, an id array, a count and an extras array, and writes
 * them to a Parcel as numbered fields 1 to 6 inside one enclosing section. Booleans go out as the
 * ints 1 or 0, and each int array is written only when it is not null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordParcel extends ParcelableBase {
    public final RecordConfig config;
    public final boolean enabled;
    public final boolean visible;
    public final int[] ids;
    public final int count;
    public final int[] extras;
    public static final Parcelable.Creator<RecordParcel> CREATOR = new ParcelFactory((byte) 29);

    public RecordParcel(RecordConfig config, boolean enabled, boolean visible, int[] ids, int count, int[] extras) {
        this.config = config;
        this.enabled = enabled;
        this.visible = visible;
        this.ids = ids;
        this.count = count;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the enclosing section; the returned position has to reach finishHeader after the
        // last field, as it does at the end.
        int iWriteHeader = ParcelWriter.writeHeader(parcel, 20293);
        // Field 1 is the nested configuration, written with the same flags the caller passed in.
        ParcelWriter.writeParcelable(parcel, 1, this.config, i);
        // The short header declares a 4-byte payload to match the single writeInt after it; fields
        // 3 and 5 follow the same pattern.
        ParcelWriter.writeShortHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeShortHeader(parcel, 3, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        int[] iArr = this.ids;
        // A null ids array writes nothing, so field 4 is left out of the parcel rather than
        // written as empty; extras at field 6 works the same way.
        if (iArr != null) {
            int iWriteHeader2 = ParcelWriter.writeHeader(parcel, 4);
            parcel.writeIntArray(iArr);
            ParcelWriter.finishHeader(parcel, iWriteHeader2);
        }
        ParcelWriter.writeShortHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        int[] iArr2 = this.extras;
        if (iArr2 != null) {
            int iWriteHeader3 = ParcelWriter.writeHeader(parcel, 6);
            parcel.writeIntArray(iArr2);
            ParcelWriter.finishHeader(parcel, iWriteHeader3);
        }
        ParcelWriter.finishHeader(parcel, iWriteHeader);
    }
}
