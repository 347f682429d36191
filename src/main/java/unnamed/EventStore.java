/*
 * The store of logged events: the events database, its limits and the clocks events are stamped
 * with (wall time and uptime).
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class EventStore {
    public final Handler2 clock;
    public final Handler2 uptimeClock;
    public final StoreConfig config;
    public final SchemaHelper schema;

    public EventStore(Handler2 clock, Handler2 uptimeClock, StoreConfig config, SchemaHelper schema) {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schema = schema;
    }

    public SQLiteDatabase getDatabase() {
        return schema.getWritableDatabase();
    }
}
