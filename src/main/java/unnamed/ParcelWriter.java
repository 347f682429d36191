/*
 * Writes values into an Android Parcel as tagged fields, where each field is an int header holding
 * an id, followed by its payload. Variable-length payloads go through beginObjectHeader, which
 * writes the id and a zero size placeholder and returns the payload start. finishObjectHeader must
 * then be called with that start, after the payload, to fill in the byte length. Small fixed-size
 * fields instead use writeShortHeader, which packs size and id into one int. A null value writes
 * nothing at all, so the field is simply absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        parcel.writeString(value);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        int length = values.length;
        // The count comes first so a reader knows how many element slots follow, null ones
        // included.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable value = values[index];
            if (value == null) {
                // A null element is a lone 0 with no payload behind it.
                parcel.writeInt(0);
            } else {
                // Each element gets a presence flag that is later overwritten with its byte size.
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int elementStart = parcel.dataPosition();
                value.writeToParcel(parcel, flags);
                int elementEnd = parcel.dataPosition();
                // Seeks back and replaces the 1 with the element's length, e.g. an element
                // spanning positions 100 to 124 stores 24, then the position returns to 124 so
                // writing continues after it.
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(elementEnd - elementStart);
                parcel.setDataPosition(elementEnd);
            }
        }
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeParcelableList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        int size = values.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            // Every non-null element must be Parcelable, otherwise the cast throws
            // ClassCastException partway through writing.
            Parcelable value = (Parcelable) values.get(index);
            if (value == null) {
                parcel.writeInt(0);
            } else {
                // Each element gets a presence flag that is later overwritten with its byte size.
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int elementStart = parcel.dataPosition();
                // This method has no flags parameter and always passes 0 to each element.
                value.writeToParcel(parcel, 0);
                int elementEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(elementEnd - elementStart);
                parcel.setDataPosition(elementEnd);
            }
        }
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // Writes a field header with a placeholder size and returns where the payload starts.
    /** The name most callers use for beginObjectHeader. */
    public static int writeHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /** The name most callers use for finishObjectHeader. */
    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        // The id is ORed into the low 16 bits and the upper 16 bits are all set, so only ids that
        // fit in 16 bits survive intact.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the payload size left open by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder is the int just before start, hence start - 4, e.g. a payload from 8 to
        // 40 gets 32 written at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Writes a header with the size packed into the upper 16 bits.
    public static void writeShortHeader(Parcel parcel, int id, int size) {
        // The caller must write exactly size bytes right after this int, and size must fit in 16
        // bits because it is shifted into the upper half.
        parcel.writeInt(size << 16 | id);
    }
}
