/*
 * A builder bag: the values of a record or request before it is built (a request's url, method,
 * headers, body and tag; a draft's update time and flags; a timing summary's duration, value lists
 * and flags). The record's constructor reads and casts them.
 */
package unnamed;

public final class ClientArgs {
    public final byte kind;
    public Object url;
    public Object method = "GET";
    public Object headers;
    public Object body;
    public Object tag;
    public Object updateTime;
    public Object syncStatus;
    public Object pinned;
    public Object hidden;
    public Object synced;
    public long duration;
    public Object firstValues;
    public Object secondValues;
    public Object thirdValues;
    public int flags;

    public ClientArgs(boolean unused) {
        this((byte) 0, unused);
    }

    public ClientArgs(byte kind, boolean unused) {
        this.kind = kind;
        if (kind == 0) {
            this.headers = new MultiTypeHolder((byte) 10);
        }
    }
}
