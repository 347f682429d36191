/*
 * Stand-in for a Play services sign-in parcel that the sign-in callback binder reads (sign-in is
 * not rebuilt): createFromParcel steps over the object's safe-parcel block and keeps none of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthAccountData implements Parcelable {
    public static final Parcelable.Creator<AuthAccountData> CREATOR = new Parcelable.Creator<AuthAccountData>() {
        @Override
        public AuthAccountData createFromParcel(Parcel parcel) {
            ParcelHelper.skipObject(parcel);
            return new AuthAccountData();
        }

        @Override
        public AuthAccountData[] newArray(int size) {
            return new AuthAccountData[size];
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
