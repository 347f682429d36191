/*
 * A named API feature with its version, as a client and the service it talks to list what they
 * support (for example "CLIENT_TELEMETRY", version 1).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BundleItem extends ParcelBase {
    public static final Parcelable.Creator<BundleItem> CREATOR = new ParcelFactory((byte) 40);

    public final String name;
    public final long version;

    public BundleItem(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object other) {
        // Two items are equal only when both name and version match; name must be non-null.
        return other instanceof BundleItem && name.equals(((BundleItem) other).name) && version == ((BundleItem) other).version;
    }

    @Override
    public int hashCode() {
        // The hash combines the same two fields, so it stays consistent with equals.
        return name.hashCode() * 31 + Long.hashCode(version);
    }

    @Override
    public String toString() {
        return name + " v" + version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position lets finishObjectHeader fill in the object's length once all
        // fields are written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        // Field 3 gets a short header declaring 8 bytes, which is exactly the length of the long
        // written next.
        ParcelWriter.writeShortHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
