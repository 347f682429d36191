/*
 * One object serving two callbacks, with the payload typed by use. As a DatabaseFunction it holds
 * a Request2 and records that request's next request time in transport_contexts. As an
 * ErrorCallback it holds a QuotaTracker and sets its nextAllowed time. nextRequestMs is the time
 * written in both cases.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class TransportContextUpdater implements DatabaseFunction, ErrorCallback {
    public final byte kind;
    public final long nextRequestMs;
    public final Object payload;

    public TransportContextUpdater(Object asset, long j, byte b) {
        this.kind = b;
        this.payload = asset;
        this.nextRequestMs = j;
    }

    public TransportContextUpdater(long j, Request2 request) {
        this.kind = 0;
        this.nextRequestMs = j;
        this.payload = request;
    }

    @Override // unnamed.DatabaseFunction
    public final Object apply(Object obj) {
        String[] whereArgs = new String[2];
        Request2 request = (Request2) this.payload;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
        StoreEncoding encoding = Dispatcher.DEFAULT_ENCODING;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        String str = whereArgs[0] = request.backendName;
        Priority priority = request.priority;
        whereArgs[1] = String.valueOf(PriorityMapping.toValue(priority));
        // Upsert: update the row for this backend and priority, and insert one with both key
        // columns only when no row changed. Priority is stored as its PriorityMapping integer, so
        // those integers must stay stable.
        if (sqLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", whereArgs) < 1) {
            contentValues.put("backend_name", str);
            contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(priority)));
            sqLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        // Returns null because the function is run only for its database change.
        return null;
    }

    @Override // unnamed.ErrorCallback
    public final void onError(Exception ex) {
        byte b = this.kind;
        long j = this.nextRequestMs;
        QuotaTracker quotaTracker = (QuotaTracker) this.payload;
        switch (b) {
            case 1:
                quotaTracker.nextAllowed.set(j);
                return;
            default:
                quotaTracker.nextAllowed.set(j);
                return;
        }
    }
}
