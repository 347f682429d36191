/*
 * Reads every remaining cursor row as an id in column 0 and two strings in columns 1 and 2, and
 * adds a Row of those strings to the set stored under that id in byId. The map is either taken as
 * given, so the caller keeps seeing its updates, or filled from Binding key/value pairs. apply
 * returns null, so results are read from byId.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Groups cursor rows (id, two strings) into sets keyed by id.
 */
public final class CursorSetMapper implements CursorMapper {
    public final HashMap byId;

    public CursorSetMapper(HashMap byId) {
        this.byId = byId;
    }

    public CursorSetMapper(Set set) {
        byId = new HashMap();
        Set<Binding> bindings = set;
        for (Binding binding : bindings) {
            Object key = binding.key;
            Object value = binding.value;
            byId.put(key, value);
        }
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Dispatcher dispatcher;
        {
            dispatcher = CursorStore.dispatcher;
        }

        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Long key = id;
            Object entry = byId.get(key);
            if (entry == null) {
                entry = new HashSet();
                byId.put(id, entry);
            }

            ((Set) entry).add(new Row(cursor.getString(1), cursor.getString(2)));
        }

        return null;
    }
}
