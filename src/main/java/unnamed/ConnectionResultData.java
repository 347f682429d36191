/*
 * Stand-in for a Play services sign-in parcel that the sign-in callback binder reads (sign-in is
 * not rebuilt): createFromParcel steps over the object's safe-parcel block and keeps none of it
 * (the body is SkippedParcel's).
 */
package unnamed;

import android.os.Parcelable;

public final class ConnectionResultData extends SkippedParcel {
    public static final Parcelable.Creator<ConnectionResultData> CREATOR = new SkippedParcel.Creator<>(ConnectionResultData::new, ConnectionResultData[]::new);
}
