/*
 * Carries a name and a list of parcelables through a Parcel, with a ParcelFactory built with byte
 * 18 serving as its CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList2 extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableList2> CREATOR = new ParcelFactory((byte) 18);
    public final String name;
    public final List items;

    public ParcelableList2(List list, String str) {
        this.name = str;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value writeHeader returns goes to finishHeader after field 1 (the name) and field 2
        // (the items) are written.
        int startObjectHeader = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeParcelableList(parcel, 2, this.items);
        ParcelWriter.finishHeader(parcel, startObjectHeader);
    }
}
