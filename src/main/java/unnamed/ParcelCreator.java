/*
 * Parcelable.Creator for the parcels ParcelWriter writes: an object header (its id field holds
 * 20293, its size the payload length) and then fields, each with a header of id and size. The
 * kind picks the parcel; kind 7 is PlateInfo (1 text, 2 bounds, 3 corner points, 4 language,
 * 5 elements, 6 and 7 two floats). Fields a reader does not know are skipped by their size.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 7:
            default:
                return readPlateInfo(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 7:
            default:
                return new PlateInfo[size];
        }
    }

    private static PlateInfo readPlateInfo(Parcel parcel) {
        int end = readObjectEnd(parcel);
        String text = null;
        Rect bounds = null;
        ArrayList points = null;
        String label = null;
        ArrayList elements = null;
        float width = 0.0F;
        float height = 0.0F;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = ParcelHelper.fieldSize(parcel, header);
            int start = parcel.dataPosition();
            switch (header & 0xffff) {
                case 1:
                    text = parcel.readString();
                    break;
                case 2:
                    bounds = Rect.CREATOR.createFromParcel(parcel);
                    break;
                case 3:
                    points = ParcelHelper.readList(parcel, Point.CREATOR);
                    break;
                case 4:
                    label = parcel.readString();
                    break;
                case 5:
                    elements = ParcelHelper.readList(parcel, ParcelableRegion.CREATOR);
                    break;
                case 6:
                    width = parcel.readFloat();
                    break;
                case 7:
                    height = parcel.readFloat();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(start + size);
        }
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        return new PlateInfo(width, height, bounds, text, label, points, elements);
    }

    // Reads the object header and returns the position where the object's payload ends.
    private static int readObjectEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = ParcelHelper.fieldSize(parcel, header);
        if ((header & 0xffff) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int start = parcel.dataPosition();
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }
}
