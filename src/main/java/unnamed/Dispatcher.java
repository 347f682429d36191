/*
 * A single-thread work queue (execute, submit, close), which for the event transport is also the
 * event store: its database and limits, the transaction helper, and the SQL helpers the transport
 * code uses (context ids, id lists, cursor loops).
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class Dispatcher implements Executor, Closeable {
    // The encoding of event payloads stored without one.
    public static final StoreEncoding DEFAULT_ENCODING = new StoreEncoding("proto");
    public static final StoreLogger logger = new StoreLogger() {
    };

    public final Executor executor;
    public final byte kind;
    public StoreConfig config = StoreConfig.DEFAULT;
    public SchemaHelper schema;

    public Dispatcher(Executor executor, byte kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public Future<?> submit(Runnable task) {
        if (executor instanceof ExecutorService) {
            return ((ExecutorService) executor).submit(task);
        }
        java.util.concurrent.FutureTask<Object> future = new java.util.concurrent.FutureTask<>(task, null);
        executor.execute(future);
        return future;
    }

    // Runs a critical section of the event store: inside one transaction when there is a database.
    public Object submit(CriticalSection section) {
        if (schema == null) {
            return section.execute();
        }
        return inTransaction(database -> section.execute());
    }

    @Override
    public void close() {
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    public SQLiteDatabase getDatabase() {
        if (schema == null) {
            throw new IllegalStateException("The event store has no database");
        }
        return schema.getWritableDatabase();
    }

    // Runs the function on the database in one transaction and returns its result.
    public Object inTransaction(DatabaseFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public Object schedule(DatabaseFunction function) {
        return inTransaction(function);
    }

    // The stored id of a transport context (backend name and priority), or null.
    public static Long findContextId(SQLiteDatabase db, Request2 context) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{context.backendName, String.valueOf(PriorityMapping.toValue(context.priority))}, null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    // "(1,2,3)" for ids 1, 2 and 3.
    public static String joinIds(Iterable ids) {
        StringBuilder out = new StringBuilder("(");
        boolean first = true;
        for (Object id : ids) {
            if (!first) {
                out.append(',');
            }
            first = false;
            out.append(id instanceof EventRecord ? ((EventRecord) id).id : id);
        }
        return out.append(')').toString();
    }

    // Hands the cursor to the mapper and closes it.
    public static Object tryWithCursor(Cursor cursor, CursorMapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static Object forEachRow(Cursor cursor, CursorMapper mapper) {
        return tryWithCursor(cursor, mapper);
    }
}
