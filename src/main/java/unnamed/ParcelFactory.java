/*
 * Parcelable.Creator of the app's parcel records, one class for all of them; the kind picks the
 * record. The parcels are laid out as ParcelWriter writes them: an object header (id 20293, then
 * the payload size), then numbered fields, each with its own header of id and size. A reader skips
 * the fields it does not know by their size. Kinds: 3 ParcelableList, 4 PendingIntentParcelable,
 * 5 ActivityResult, 7 ItemListParcel, 12 SignInResultParcel, 16 ParcelableRegion,
 * 18 ParcelableList2, 28 ParcelableResult, 29 RecordParcel, 40 BundleItem, 41 LogEvent.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParcelFactory implements Parcelable.Creator {
    /**
     * Picks the record to build; any kind not listed in the switches, such as 41, falls to the
     * default branch and gives a LogEvent.
     */
    public final byte kind;

    public ParcelFactory(byte kind) {
        this.kind = kind;
    }

    // Field id -> {start position, size} of one object's fields.
    private static HashMap<Integer, int[]> readFields(Parcel parcel) {
        // fieldSize turns a header whose upper 16 bits are all set into a size read from the next
        // int; otherwise the upper half is the size. The lower half must be the object id 20293
        // (0x4F45).
        int header = parcel.readInt();
        int size = ParcelHelper.fieldSize(parcel, header);
        if ((header & 0xffff) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = parcel.dataPosition() + size;
        // A negative or huge size makes end wrap below the current position or pass the parcel's
        // size; both are refused before any field is read.
        if (end < parcel.dataPosition() || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid end=" + end);
        }
        HashMap<Integer, int[]> fields = new HashMap<>();
        // Fields are only indexed here, not decoded: a field header 0x00080003 records id 3 with
        // its start and size 8, then the position jumps 8 bytes ahead. When an id repeats, the
        // later field replaces the earlier one in the map.
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldSize = ParcelHelper.fieldSize(parcel, fieldHeader);
            int start = parcel.dataPosition();
            fields.put(fieldHeader & 0xffff, new int[]{start, fieldSize});
            parcel.setDataPosition(start + fieldSize);
        }
        // If the last field's size reaches past the object's end, the position lands beyond end
        // and the parcel is refused.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        return fields;
    }

    /**
     * Moves the parcel to the start of the field with this id; false when the object has no such
     * field, so each reader below returns its fallback without touching the position.
     */
    private static boolean seek(Parcel parcel, HashMap<Integer, int[]> fields, int id) {
        int[] field = fields.get(id);
        if (field == null) {
            return false;
        }
        parcel.setDataPosition(field[0]);
        return true;
    }

    /**
     * The fallback applies only to an absent field; a present field is read from its start
     * whatever size its header gave.
     */
    private static int readInt(Parcel parcel, HashMap<Integer, int[]> fields, int id, int fallback) {
        return seek(parcel, fields, id) ? parcel.readInt() : fallback;
    }

    private static long readLong(Parcel parcel, HashMap<Integer, int[]> fields, int id, long fallback) {
        return seek(parcel, fields, id) ? parcel.readLong() : fallback;
    }

    private static float readFloat(Parcel parcel, HashMap<Integer, int[]> fields, int id) {
        return seek(parcel, fields, id) ? parcel.readFloat() : 0.0f;
    }

    private static String readString(Parcel parcel, HashMap<Integer, int[]> fields, int id) {
        return seek(parcel, fields, id) ? parcel.readString() : null;
    }

    private static int[] readIntArray(Parcel parcel, HashMap<Integer, int[]> fields, int id) {
        return seek(parcel, fields, id) ? parcel.createIntArray() : null;
    }

    private static Object readParcelable(Parcel parcel, HashMap<Integer, int[]> fields, int id, Parcelable.Creator creator) {
        return seek(parcel, fields, id) ? creator.createFromParcel(parcel) : null;
    }

    // A list or array as ParcelWriter writes it: the count, then per element 0 for null or its
    // byte size followed by the element.
    private static ArrayList readList(Parcel parcel, HashMap<Integer, int[]> fields, int id, Parcelable.Creator creator) {
        return seek(parcel, fields, id) ? ParcelHelper.readList(parcel, creator) : null;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readFields leaves the position at the object's end; that position is kept so it can be
        // restored after the lookups below jump around inside the object.
        HashMap<Integer, int[]> fields = readFields(parcel);
        int end = parcel.dataPosition();
        Object result;
        // Each value is read by seeking to its own field, so the order of arguments need not
        // follow the field ids: kind 16 reads fields 5 and 6 before field 2.
        switch (kind) {
            case 3:
                // An absent list field gives null, not an empty list.
                result = new ParcelableList(readInt(parcel, fields, 1, 0), readList(parcel, fields, 2, LogEvent.CREATOR));
                break;
            case 4:
                result = new PendingIntentParcelable((PendingIntent) readParcelable(parcel, fields, 1, PendingIntent.CREATOR));
                break;
            case 5:
                result = new ActivityResult(readInt(parcel, fields, 1, 0), readInt(parcel, fields, 2, 0),
                        (Intent) readParcelable(parcel, fields, 3, Intent.CREATOR));
                break;
            case 7:
                // Booleans travel as ints; any non-zero value reads as true.
                result = new ItemListParcel(readList(parcel, fields, 1, BundleItem.CREATOR), readInt(parcel, fields, 2, 0) != 0,
                        readString(parcel, fields, 3), readString(parcel, fields, 4));
                break;
            case 12:
                result = new SignInResultParcel(readInt(parcel, fields, 1, 0), (Account) readParcelable(parcel, fields, 2, Account.CREATOR),
                        readInt(parcel, fields, 3, 0), (GoogleSignInAccount) readParcelable(parcel, fields, 4, GoogleSignInAccount.CREATOR));
                break;
            case 16:
                result = new ParcelableRegion(readFloat(parcel, fields, 5), readFloat(parcel, fields, 6),
                        (Rect) readParcelable(parcel, fields, 2, Rect.CREATOR), readString(parcel, fields, 1), readString(parcel, fields, 4),
                        readList(parcel, fields, 3, Point.CREATOR), readList(parcel, fields, 7, ParcelableRegion.CREATOR));
                break;
            case 18:
                result = new ParcelableList2(readList(parcel, fields, 2, ParcelableRegion.CREATOR), readString(parcel, fields, 1));
                break;
            case 28: {
                ParcelableResult parsed = new ParcelableResult();
                if (seek(parcel, fields, 1)) {
                    // The bundle is read with this class's class loader, so any parcelables inside
                    // it are created with that loader.
                    parsed.extras = parcel.readBundle(ParcelFactory.class.getClassLoader());
                }
                ArrayList items = readList(parcel, fields, 2, BundleItem.CREATOR);
                // The list from field 2 is copied into a BundleItem array; an absent field leaves
                // items null.
                parsed.items = items == null ? null : (BundleItem[]) items.toArray(new BundleItem[0]);
                parsed.statusCode = readInt(parcel, fields, 3, 0);
                parsed.meta = (RecordParcel) readParcelable(parcel, fields, 4, RecordParcel.CREATOR);
                result = parsed;
                break;
            }
            case 29:
                result = new RecordParcel(null, readInt(parcel, fields, 2, 0) != 0, readInt(parcel, fields, 3, 0) != 0,
                        readIntArray(parcel, fields, 4), readInt(parcel, fields, 5, 0), readIntArray(parcel, fields, 6));
                break;
            case 40:
                // An absent field 3 gives -1 rather than 0.
                result = new BundleItem(readString(parcel, fields, 1), readLong(parcel, fields, 3, -1L));
                break;
            default:
                // Absent ints and longs give 0 here, except field 9, which gives -1; absent
                // strings give null.
                result = new LogEvent(readInt(parcel, fields, 1, 0), readInt(parcel, fields, 2, 0), readInt(parcel, fields, 3, 0),
                        readLong(parcel, fields, 4, 0L), readLong(parcel, fields, 5, 0L), readString(parcel, fields, 6),
                        readString(parcel, fields, 7), readInt(parcel, fields, 8, 0), readInt(parcel, fields, 9, -1));
                break;
        }
        // Puts the position back at the object's end, so whoever reads next from the parcel, for
        // example ParcelHelper.readList stepping over list elements, starts after this object and
        // not inside the last field read.
        parcel.setDataPosition(end);
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same kinds as createFromParcel, so an array of kind 16 holds ParcelableRegion
        // records and any other unlisted kind gives LogEvent arrays.
        switch (kind) {
            case 3:
                return new ParcelableList[size];
            case 4:
                return new PendingIntentParcelable[size];
            case 5:
                return new ActivityResult[size];
            case 7:
                return new ItemListParcel[size];
            case 12:
                return new SignInResultParcel[size];
            case 16:
                return new ParcelableRegion[size];
            case 18:
                return new ParcelableList2[size];
            case 28:
                return new ParcelableResult[size];
            case 29:
                return new RecordParcel[size];
            case 40:
                return new BundleItem[size];
            default:
                return new LogEvent[size];
        }
    }
}
