/*
 * The creators of the safe parcels, by kind: 4 reads a ConfigParcel (models 2, primary and
 * extended box 3 and 4, prompt 5, temperature 6, stop token 7, auto retry 8), as ParcelWriter
 * wrote it: an object header (id 20293 and size), then fields each headed by id and size.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class ConfigParcelCreator implements Parcelable.Creator {
    /**
     * Only kind 4 is handled in createFromParcel; any other kind throws IllegalStateException
     * there.
     */
    public final int kind;

    public ConfigParcelCreator(byte kind) {
        this.kind = kind;
    }

    // Field id -> {start, size}; leaves the parcel after the object.
    private static HashMap<Integer, int[]> fields(Parcel parcel) {
        // The low 16 bits of the header are the id; ParcelHelper.fieldSize reads the size that
        // follows it.
        int header = parcel.readInt();
        int size = ParcelHelper.fieldSize(parcel, header);
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // Computed after the size is read, so the object's body runs from here to end.
        int end = parcel.dataPosition() + size;
        HashMap<Integer, int[]> fields = new HashMap<>();
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldSize = ParcelHelper.fieldSize(parcel, fieldHeader);
            // Each entry keeps where the field's data starts and its size, then jumps past it; a
            // repeated id keeps only its last occurrence.
            fields.put(fieldHeader & 0xFFFF, new int[]{parcel.dataPosition(), fieldSize});
            parcel.setDataPosition(parcel.dataPosition() + fieldSize);
        }
        // Sets the position to end even if the last field's size ran past it, so the next reader
        // starts right after the object.
        parcel.setDataPosition(end);
        return fields;
    }

    /**
     * Returns false for an absent field so the caller falls back to its default (null, 0 or
     * false).
     */
    private static boolean seek(Parcel parcel, HashMap<Integer, int[]> fields, int id) {
        int[] field = fields.get(id);
        if (field == null) {
            return false;
        }
        parcel.setDataPosition(field[0]);
        return true;
    }

    private static Locale2 readBox(Parcel parcel, HashMap<Integer, int[]> fields, int id) {
        if (!seek(parcel, fields, id)) {
            return null;
        }
        // A box is a nested object parsed at the field's start: ids 1 to 4 are ints and 5 a float,
        // and each missing one becomes 0.
        HashMap<Integer, int[]> box = fields(parcel);
        return new Locale2(
                seek(parcel, box, 1) ? parcel.readInt() : 0,
                seek(parcel, box, 2) ? parcel.readInt() : 0,
                seek(parcel, box, 3) ? parcel.readInt() : 0,
                seek(parcel, box, 4) ? parcel.readInt() : 0,
                seek(parcel, box, 5) ? parcel.readFloat() : 0.0f);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 4: {
                HashMap<Integer, int[]> fields = fields(parcel);
                // Kept because each seek moves the position inside the object; restored before
                // returning.
                int end = parcel.dataPosition();
                SavedState3[] models = null;
                if (seek(parcel, fields, 2)) {
                    // An element count comes first, then each element is prefixed with its size; a
                    // size of 0 leaves that slot null.
                    models = new SavedState3[parcel.readInt()];
                    for (int i = 0; i < models.length; i++) {
                        int size = parcel.readInt();
                        if (size != 0) {
                            int start = parcel.dataPosition();
                            models[i] = SavedState3.read(parcel, size);
                            // Skips to start + size whatever SavedState3.read consumed, so the
                            // next element is read from its own prefix.
                            parcel.setDataPosition(start + size);
                        }
                    }
                }
                Locale2 primary = readBox(parcel, fields, 3);
                Locale2 extended = readBox(parcel, fields, 4);
                String prompt = seek(parcel, fields, 5) ? parcel.readString() : null;
                float temperature = seek(parcel, fields, 6) ? parcel.readFloat() : 0.0f;
                String stopToken = seek(parcel, fields, 7) ? parcel.readString() : null;
                boolean autoRetry = seek(parcel, fields, 8) && parcel.readInt() != 0;
                parcel.setDataPosition(end);
                return new ConfigParcel(models, primary, extended, prompt, temperature, stopToken, autoRetry);
            }
            default:
                throw new IllegalStateException("ConfigParcelCreator kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
