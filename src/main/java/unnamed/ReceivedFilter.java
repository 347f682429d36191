/*
 * Maps over the "received" record of the user's dictionary file; kind 1 turns a dictionary key
 * into its record (the JSON object stored under that key).
 */
package unnamed;

import org.json.JSONObject;

public final class ReceivedFilter implements ActionFunction {
    public final JSONObject received;
    public final byte kind;

    public ReceivedFilter(JSONObject received, byte kind) {
        this.received = received;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key) {
        switch (this.kind) {
            case 1:
            default:
                return this.received.optJSONObject((String) key);
        }
    }
}
