/*
 * Reads rows (event_id, name, value) of the event_metadata table into a map from event id to the
 * set of its MetadataEntry, one row per call.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetadataCollector implements ActionFunction {
    public final Map metadata;

    public MetadataCollector(Map metadata) {
        this.metadata = metadata;
    }

    @Override
    public final Object apply(Object row) {
        Cursor cursor = (Cursor) row;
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
