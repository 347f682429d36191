/*
 * Parcels an int code together with a list of parcelable items; CREATOR is a kind 3 ParcelFactory
 * that rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList extends ParcelBase {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelFactory((byte) 3);
    public final int code;
    public List items;

    public ParcelableList(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the code as field 1 and the list as field 2 between beginObjectHeader and
        // finishObjectHeader; finishing needs the start offset that beginning returned.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeShortHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeParcelableList(parcel, 2, this.items);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
