/*
 * Small keyed helpers, by kind. Kind 7 is the message factory that knows no message class (the
 * last one asked, after the real factories); READ_CONTEXTS (kind 1) reads the rows of the event
 * store's transport_contexts query (_id, backend_name, priority, extras in Base64) into a list of
 * Request2; a TagKey made with an owner only remembers it.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class TagKey implements MessageFactory, ActionFunction, CursorMapper {
    public static final TagKey READ_CONTEXTS = new TagKey((byte) 1);
    public final byte kind;
    public final Object owner;

    public TagKey(byte kind) {
        this.kind = kind;
        this.owner = null;
    }

    public TagKey(Object owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final boolean isSupported(Class messageType) {
        return false;
    }

    @Override
    public final RawMessageInfo messageInfoFor(Class messageType) {
        throw new IllegalStateException("No message info for " + messageType.getName());
    }

    @Override
    public final Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        ArrayList<Request2> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            contexts.add(new Request2(cursor.getString(1),
                    extras == null ? null : Base64.decode(extras, Base64.DEFAULT),
                    PriorityMapping.fromValue(cursor.getInt(2))));
        }
        return contexts;
    }
}
