/*
 * Base for parcelable saved state that carries the parent's state. Null and the shared EMPTY_STATE
 * marker are swapped at each boundary. The Parcelable constructor rejects null and stores
 * EMPTY_STATE as null, and the parcel constructor turns a null read back into EMPTY_STATE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
    public static final SavedState EMPTY_STATE = new SavedState() {
    };

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator((byte) 0);
    public SavedState() {
        this.superState = null;
    }

    /**
     * Reads the superclass state from a parcel; a missing state becomes EMPTY_STATE.
     */
    public SavedState(final Parcel source, final ClassLoader loader) {
        final Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    /**
     * @param superState the state of the superclass; must not be null
     */
    public SavedState(final Parcelable superState) {
        if (superState == null) {
            Checks.require("superState must not be null");
            throw null;
        }
        // Example: passing EMPTY_STATE keeps null, writes null to the parcel, and reads back as
        // EMPTY_STATE.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Overrides should call this first, because the parcel constructor reads the parent state
        // before anything else.
        out.writeParcelable(this.superState, flags);
    }

    public final Parcelable superState;
}
