/*
 * The creators of the saved view states, by kind: 0 the empty base state (a parcel must carry no
 * parent state), 1 SearchViewSavedState, 2 SavedState2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind chosen at construction picks both the state that createFromParcel reads and the array
 * type that newArray makes.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (this.kind) {
            case 0:
                // The empty base state cannot hold a parent state, so a non-null one here means
                // the parcel does not fit this kind, and reading stops with an exception.
                if (in.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedState.EMPTY_STATE;
            case 1:
                return new SearchViewSavedState(in, loader);
            case 2:
                return new SavedState2(in, loader);
            default:
                throw new IllegalStateException("SavedStateCreator kind " + this.kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Passes a null loader on to the reader of this kind.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new SavedState[size];
            case 1:
                return new SearchViewSavedState[size];
            // Kinds other than 0 and 1 get a SavedState2 array here, while createFromParcel
            // rejects them.
            default:
                return new SavedState2[size];
        }
    }
}
