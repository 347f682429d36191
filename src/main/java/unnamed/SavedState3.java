/*
 * One entry of a ConfigParcel's models array, kept as the bytes it was read from: ConfigParcel
 * does not look inside, and writing it out gives back the same bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState3 implements Parcelable {
    private final byte[] bytes;

    public SavedState3(byte[] bytes) {
        this.bytes = bytes;
    }

    // The entry of size bytes at the parcel's position.
    public static SavedState3 read(Parcel parcel, int size) {
        Parcel copy = Parcel.obtain();
        try {
            copy.appendFrom(parcel, parcel.dataPosition(), size);
            return new SavedState3(copy.marshall());
        } finally {
            copy.recycle();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Parcel copy = Parcel.obtain();
        try {
            copy.unmarshall(this.bytes, 0, this.bytes.length);
            parcel.appendFrom(copy, 0, copy.dataSize());
        } finally {
            copy.recycle();
        }
    }
}
