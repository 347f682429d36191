/*
 * A rotated box as a parcel: left, top, width and height in pixels and the rotation angle in
 * degrees (AppComponents turns a TelemetryEvent's box into corner points and reads its angle).
 */
package unnamed;

import android.os.Parcel;

public final class Locale2 extends AbstractParcelable {
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float angle;

    public Locale2(int left, int top, int width, int height, float angle) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeShortHeader(parcel, 1, 4);
        parcel.writeInt(this.left);
        ParcelWriter.writeShortHeader(parcel, 2, 4);
        parcel.writeInt(this.top);
        ParcelWriter.writeShortHeader(parcel, 3, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeShortHeader(parcel, 4, 4);
        parcel.writeInt(this.height);
        ParcelWriter.writeShortHeader(parcel, 5, 4);
        parcel.writeFloat(this.angle);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
