/*
 * The shared body of the Play services sign-in parcel stand-ins (AuthAccountData,
 * ConnectionResultData, ConsentResponseData, SignInResponseData; sign-in is not rebuilt): their
 * creator steps over the object's safe-parcel block and keeps none of it, and they write an empty
 * block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public abstract class SkippedParcel implements Parcelable {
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

    // A creator that skips the parcel's object block and makes an empty stand-in.
    public static final class Creator<T> implements Parcelable.Creator<T> {
        private final Supplier<T> factory;
        private final IntFunction<T[]> arrays;

        public Creator(Supplier<T> factory, IntFunction<T[]> arrays) {
            this.factory = factory;
            this.arrays = arrays;
        }

        @Override
        public T createFromParcel(Parcel parcel) {
            ParcelHelper.skipObject(parcel);
            return this.factory.get();
        }

        @Override
        public T[] newArray(int size) {
            return this.arrays.apply(size);
        }
    }
}
