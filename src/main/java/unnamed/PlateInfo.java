/*
 * Parcelable record of plate data: text, bounds, lines, a label, extras, and a width and height.
 * writeToParcel writes a header, then the seven values under ids 1 to 7, then closes the header at
 * the position writeHeader returned. CREATOR is a ParcelCreator chosen by the byte 7.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PlateInfo extends AbstractParcelable {
    public static final Parcelable.Creator<PlateInfo> CREATOR;
    public final String text;
    public final Rect bounds;
    public final ArrayList lines;
    public final String label;
    public final ArrayList extras;
    public final float width;
    public final float height;
    
    /**
     * The arguments come in a different order from the parcel ids: width and height first, and the
     * rect before the text.
     */
    public PlateInfo(float width, float height, final Rect rect, final String text, final String label, final ArrayList list, final ArrayList extras) {
        this.text = text;
        this.bounds = rect;
        this.lines = list;
        this.label = label;
        this.extras = extras;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeParcelableList(parcel, 3, this.lines);
        ParcelWriter.writeString(parcel, 4, this.label);
        ParcelWriter.writeParcelableList(parcel, 5, this.extras);
        // The floats have no writer call here, so each gets a short header with its id and a size
        // of 4 bytes before the raw value.
        ParcelWriter.writeShortHeader(parcel, 6, 4);
        parcel.writeFloat(this.width);
        ParcelWriter.writeShortHeader(parcel, 7, 4);
        parcel.writeFloat(this.height);
        ParcelWriter.finishHeader(parcel, header);
    }
    
    static {
        CREATOR = new ParcelCreator((byte) 7);
    }
}
