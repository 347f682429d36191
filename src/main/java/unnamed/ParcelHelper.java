/*
 * Reading the parcels of a binder call: readParcelable reads a presence flag and then the object
 * through its creator; enforceNoDataAvail refuses a parcel with bytes left over; skipObject steps
 * over a safe-parcel object block (its header and size, then that many bytes). fieldSize and
 * readList are the pieces of the safe-parcel layout that the creators (ParcelCreator,
 * ParcelFactory, ConfigParcelCreator) share.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void skipObject(Parcel parcel) {
        int header = parcel.readInt();
        int size = fieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    // A header with all upper bits set is followed by the size; otherwise the size is its upper half.
    public static int fieldSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16) & 0xFFFF;
    }

    // A list as ParcelWriter.writeParcelableList writes it: the count, then per element 0 for
    // null or its byte size followed by the element.
    public static ArrayList readList(Parcel parcel, Parcelable.Creator creator) {
        int count = parcel.readInt();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            int size = parcel.readInt();
            if (size == 0) {
                list.add(null);
                continue;
            }
            int start = parcel.dataPosition();
            list.add(creator.createFromParcel(parcel));
            parcel.setDataPosition(start + size);
        }
        return list;
    }
}
