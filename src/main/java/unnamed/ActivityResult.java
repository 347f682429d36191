/*
 * Holds the request code, result code and returned Intent of a finished activity, and writes them
 * into a Parcel as one header-framed record with fields 1, 2 and 3. Reading goes through the
 * shared CREATOR factory built with selector 5.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult extends AbstractParcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelFactory((byte) 5);
    public final Intent data;
    public final int requestCode;
    public final int resultCode;

    public ActivityResult(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishHeader at the end, so every field write
        // must happen between these two calls.
        int writeHeader = ParcelWriter.writeHeader(parcel, 20293);
        // Each int field is preceded by a short header naming its field number and 4, the byte
        // size of the int written after it.
        ParcelWriter.writeShortHeader(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        ParcelWriter.writeShortHeader(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.data, i);
        ParcelWriter.finishHeader(parcel, writeHeader);
    }
}
