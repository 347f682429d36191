/*
 * The root settings that a RecordParcel carries (a parcelable; ParcelFactory reads none).
 */
package unnamed;

import android.os.Parcelable;

public interface RecordConfig extends Parcelable {
}
