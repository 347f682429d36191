/*
 * Saved state of a search view that adds an iconified flag after the superclass's state.
 * writeToParcel writes that flag last, and the Parcel constructor reads it last, so both must keep
 * the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends SavedState {
	public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new SavedStateCreator((byte) 1);
	public boolean isIconified;

	public SearchViewSavedState(Parcel input, ClassLoader loader) {
		super(input, loader);
		// The flag is read back as a Boolean written by writeValue. No class loader is needed for
		// that type.
		this.isIconified = (Boolean) input.readValue((ClassLoader) null);
	}

	@Override
	public final String toString() {
		String str = "SearchView.SavedState{";
		return str + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.isIconified + "}";
	}

	@Override
	public final void writeToParcel(Parcel output, int i) {
		super.writeToParcel(output, i);
		output.writeValue(Boolean.valueOf(this.isIconified));
	}

	public SearchViewSavedState(Parcelable superState) {
		super(superState);
	}
}
