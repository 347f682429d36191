/*
 * Immutable Parcelable holding a list of items, an enabled flag, a label and a detail string, with
 * equals and hashCode based on all four. writeToParcel wraps fields 1 to 4 in one enclosing object
 * header through ParcelWriter. CREATOR is a ParcelFactory built with kind 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemListParcel
extends AbstractParcelable {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelFactory((byte)7);
    public final ArrayList items;
    public final String detail;
    public final boolean enabled;
    public final String label;

    public ItemListParcel(ArrayList arrayList, boolean bl, String string, String string2) {
        java.util.Objects.requireNonNull(arrayList);
        this.items = arrayList;
        this.enabled = bl;
        this.label = string;
        this.detail = string2;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object instanceof ItemListParcel) {
            ItemListParcel other = (ItemListParcel)object;
            if (this.enabled == other.enabled && ObjectUtils2.equal(this.items, other.items) && ObjectUtils2.equal(this.label, other.label) && ObjectUtils2.equal(this.detail, other.detail)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String string = this.label;
        String string2 = this.detail;
        // Hashes in the order enabled, items, label, detail. Objects that are equal give equal
        // hashes, since equals compares the same four fields.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), this.items, string, string2});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The whole object is wrapped in a header with id 20293, whose size finishObjectHeader
        // fills in at the end.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelableList(parcel, 1, this.items);
        // The boolean is a short-header field of 4 bytes, written as 1 or 0 on the next line.
        ParcelWriter.writeShortHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        // A null label or detail writes nothing, so that field is absent rather than empty.
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.writeString(parcel, 4, this.detail);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
