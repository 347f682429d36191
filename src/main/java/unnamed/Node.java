/*
 * A node, one class; the kind picks the role.
 * - Kind 19: a link of a name/value list (name, value, next); the list starts with an empty head.
 * - Kind 10: reads the rows of an events query (_id, transport_name, timestamp_ms, uptime_ms,
 *   payload_encoding, payload, code, inline) into EventRecords of one transport context. An event
 *   whose payload is not inline has it in event_payloads, in sequence_num order.
 */
package unnamed;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;

public final class Node implements CursorMapper {
    public final byte kind;
    public final Object dispatcher;
    public final List records;
    public final Request2 request;
    public Object name;
    public Object value;
    public Node next;

    public Node(byte kind) {
        this.kind = kind;
        this.dispatcher = null;
        this.records = null;
        this.request = null;
    }

    public Node(Dispatcher dispatcher, List records, Request2 request, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.records = records;
        this.request = request;
    }

    @Override
    public final Object apply(Object row) {
        Cursor cursor = (Cursor) row;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            LinkedHashMap event = new LinkedHashMap();
            event.put("transport_name", cursor.getString(1));
            event.put("timestamp_ms", cursor.getLong(2));
            event.put("uptime_ms", cursor.getLong(3));
            event.put("payload_encoding", cursor.getString(4));
            event.put("payload", inline ? cursor.getBlob(5) : readPayload(id));
            event.put("code", cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6)));
            event.put("metadata", new LinkedHashMap());
            this.records.add(new EventRecord(id, this.request, new ResultHolder2(event)));
        }
        return null;
    }

    private byte[] readPayload(long eventId) {
        Cursor parts = ((Dispatcher) this.dispatcher).getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (parts.moveToNext()) {
                byte[] bytes = parts.getBlob(0);
                out.write(bytes, 0, bytes.length);
            }
            return out.toByteArray();
        } finally {
            parts.close();
        }
    }
}
