/*
 * Parcelable view state that adds a count and a sticky flag to the parent's saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState2 extends SavedState {
  public static final Parcelable.Creator<SavedState2> CREATOR =
      new SavedStateCreator((byte) 2);

  public boolean sticky;
  public int count;

  public SavedState2(Parcelable superState) {
    super(superState);
  }

  public SavedState2(Parcel in, ClassLoader loader) {
    super(in, loader);
    // Reads count and then sticky, the order writeToParcel writes them; changing one order without
    // the other corrupts restored state.
    this.count = in.readInt();
    this.sticky = in.readInt() != 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(this.count);
    // Stored as 1 or 0; reading takes any nonzero as true.
    out.writeInt(this.sticky ? 1 : 0);
  }
}
