/*
 * Parcelable value holding a title, subtitle, bounds rectangle, two scale floats and two lists. It
 * is written in an id-tagged layout and rebuilt through a ParcelFactory creator.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableRegion extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableRegion> CREATOR = new ParcelFactory((byte) 16);
    public final String title;
    public final Rect bounds;
    public final List items;
    public final String subtitle;
    public final float scaleX;
    public final float scaleY;
    public final List tags;

    public ParcelableRegion(float f, float f2, Rect rect, String str, String str2, List list, List list2) {
        this.title = str;
        this.bounds = rect;
        this.items = list;
        this.subtitle = str2;
        this.scaleX = f;
        this.scaleY = f2;
        this.tags = list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each value is written under its own field id, 1 to 7. writeHeader returns the start
        // position that finishHeader needs to close the block, so every field write must sit
        // between the two calls.
        int writeHeader = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.title);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i);
        ParcelWriter.writeParcelableList(parcel, 3, this.items);
        ParcelWriter.writeString(parcel, 4, this.subtitle);
        // Each float gets a short header with its field id and a size of 4 bytes, then the raw
        // float.
        ParcelWriter.writeShortHeader(parcel, 5, 4);
        parcel.writeFloat(this.scaleX);
        ParcelWriter.writeShortHeader(parcel, 6, 4);
        parcel.writeFloat(this.scaleY);
        ParcelWriter.writeParcelableList(parcel, 7, this.tags);
        ParcelWriter.finishHeader(parcel, writeHeader);
    }
}
