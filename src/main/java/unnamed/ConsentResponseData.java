/*
 * Stand-in for a Play services sign-in parcel that the sign-in callback binder reads (sign-in is
 * not rebuilt): createFromParcel steps over the object's safe-parcel block and keeps none of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsentResponseData implements Parcelable {
    public static final Parcelable.Creator<ConsentResponseData> CREATOR = new Parcelable.Creator<ConsentResponseData>() {
        @Override
        public ConsentResponseData createFromParcel(Parcel parcel) {
            ParcelHelper.skipObject(parcel);
            return new ConsentResponseData();
        }

        @Override
        public ConsentResponseData[] newArray(int size) {
            return new ConsentResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // An empty object block: header, then a size of 0.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(0xFFFF4F45);
        parcel.writeInt(0);
    }
}
