/*
 * Reads the rows (event_id, name, value) of an event_metadata query into a map from event id to
 * the set of its MetadataEntry: a cursor not yet on a row is read to its end, else its current row.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetadataCollector implements ActionFunction, CursorMapper {
    public final Map metadata;

    public MetadataCollector(Map metadata) {
        this.metadata = metadata;
    }

    @Override
    public final Object apply(Object row) {
        Cursor cursor = (Cursor) row;
        if (cursor.getPosition() < 0) {
            while (cursor.moveToNext()) {
                apply(cursor);
            }
            return null;
        }
        Long id = Long.valueOf(cursor.getLong(0));
        Set entries = (Set) this.metadata.get(id);
        if (entries == null) {
            entries = new HashSet();
            this.metadata.put(id, entries);
        }
        entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
        return null;
    }
}
