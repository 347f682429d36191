/*
 * The database of logged events waiting to be sent: the events with their metadata and the
 * transport contexts (backend and priority, when the next send is due). UPGRADES lists the schema
 * steps in order; a database of an older version gets the missing steps.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SchemaHelper extends SQLiteOpenHelper {
    public static final List UPGRADES = Collections.unmodifiableList(Arrays.asList(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL,"
                    + " timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER,"
                    + " num_attempts INTEGER NOT NULL, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
            "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
                    + " value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                    + " next_request_ms INTEGER NOT NULL, extras BLOB)",
            "ALTER TABLE events ADD COLUMN payload_encoding TEXT",
            "ALTER TABLE events ADD COLUMN inline BOOLEAN NOT NULL DEFAULT 1"));

    public final int schemaVersion;

    public SchemaHelper(int schemaVersion, Context context, String name) {
        super(context, name, null, schemaVersion);
        this.schemaVersion = schemaVersion;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        upgrade(db, 0, schemaVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS event_metadata");
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        upgrade(db, 0, newVersion);
    }

    // Versions 1 to 3 create the tables, 4 and up add the later columns.
    private void upgrade(SQLiteDatabase db, int from, int to) {
        int steps = Math.min(UPGRADES.size(), to <= 1 ? 3 : to + 1);
        int done = from == 0 ? 0 : Math.min(UPGRADES.size(), from <= 1 ? 3 : from + 1);
        for (int i = done; i < steps; i++) {
            db.execSQL((String) UPGRADES.get(i));
        }
    }
}
