/*
 * A reply of the dictionary server: the HTTP status code and the JSON body.
 */
package unnamed;

import org.json.JSONObject;

public final class ServerReply {
    public final int code;
    public final JSONObject json;

    public ServerReply(int code, JSONObject json) {
        this.code = code;
        this.json = json;
    }
}
