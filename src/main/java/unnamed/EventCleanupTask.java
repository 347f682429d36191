/*
 * Post-upload bookkeeping over a SQLite events table, driven by the kind code of a CleanupRequest.
 * Kind 2 bumps the attempt count of the given events, purges those at 16 or more attempts and
 * reschedules the job with the next attempt number. Any other kind deletes the given events. Kind
 * 1 also schedules a context update after delayMs. The task then reschedules once more only if the
 * transport context still has queued events.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

public final class EventCleanupTask implements Task {
    public final RetryContext context;
    public final CleanupRequest request;
    public final Iterable eventIds;
    public final Request2 scheduler;
    public final int attempt;

    /**
     * attempt is the number this run used; kind 2 schedules the next run with attempt + 1.
     */
    public EventCleanupTask(RetryContext context, CleanupRequest request, Iterable eventIds, Request2 scheduler, int attempt) {
        this.context = context;
        this.request = request;
        this.eventIds = eventIds;
        this.scheduler = scheduler;
        this.attempt = attempt;
    }

    @Override
    public final Object execute2() {
        RetryContext retryContext = this.context;
        MergeMetadata annotations = (MergeMetadata) retryContext.metadata;
        CleanupRequest request = this.request;
        int annotationCode = request.kind;
        Dispatcher dispatcher = (Dispatcher) retryContext.dispatcher;
        Iterable iterable = this.eventIds;
        Request2 context = this.scheduler;


        // An empty id list skips the SQL but still reschedules.
        if (annotationCode == 2) {
            dispatcher.getClass();
            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                // The id list is joined into the IN clause by Dispatcher.joinIds.
                String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(Dispatcher.joinIds(iterable));
                SQLiteDatabase db = dispatcher.getDatabase();
                db.beginTransaction();
                try {
                    db.compileStatement(query).execute();
                    // Runs in the same transaction as the increment, so events reaching 16
                    // attempts are removed in the same commit.
                    db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            // The job is always rescheduled in this branch, whether or not any rows changed.
            annotations.scheduleJob(context, this.attempt + 1, false);
        } else {
            dispatcher.getClass();
            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                // This branch runs without an explicit transaction.
                String query = "DELETE FROM events WHERE _id in ".concat(Dispatcher.joinIds(iterable));
                dispatcher.getDatabase().compileStatement(query).execute();
            }
            Boolean shouldReschedule;
            if (annotationCode == 1) {
                long now = ((Clock) retryContext.clock).now();
                // The update is timed at the clock's current value plus request.delayMs.
                dispatcher.schedule(new TransportContextUpdater(now + request.delayMs, context));
            }
            SQLiteDatabase database = dispatcher.getDatabase();
            database.beginTransaction();
            try {
                // A context with no stored id counts as having no pending events.
                Long contextId = Dispatcher.findContextId(database, context);
                if (contextId == null) {
                    shouldReschedule = false;
                } else {
                    // LIMIT 1 makes this an existence check; moveToNext() is true when at least
                    // one row remains.
                    Cursor cursor = dispatcher.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                    try {
                        shouldReschedule = cursor.moveToNext();
                    } finally {
                        cursor.close();
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

            // Restarts from attempt 1 only while the context still has events; otherwise no
            // further job is scheduled here.
            if (shouldReschedule) {
                annotations.scheduleJob(context, 1, true);
            }
        }
        return null;
    }
}
