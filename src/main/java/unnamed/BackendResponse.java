/*
 * Immutable value that pairs a nonzero status code with a wait in milliseconds before the next
 * request. equals and hashCode use both fields, and toString prints statuses 1, 2 and 3 as OK,
 * TRANSIENT_ERROR and FATAL_ERROR.
 */
package unnamed;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(long nextRequestWaitMillis, int status) {
        // Zero counts as a null status: ErrorHelper.reportNull gets the message and then
        // NullPointerException is thrown, so no constructed instance has status 0.
        if (status == 0) {
            ObjectUtils.reportNull("Null status");
            throw null;
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof BackendResponse) {
                BackendResponse other = (BackendResponse)object;
                int otherStatus = other.status;
                int status = this.status;
                if (status == 0) {
                    throw null;
                }
                if (status == otherStatus && this.nextRequestWaitMillis == other.nextRequestWaitMillis) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the status through SchemaBuilder.hashInt with the 1000003 multiplier, then XORs in
        // the wait folded to 32 bits by XORing its high and low halves.
        int n = (SchemaBuilder.hashInt(this.status) ^ 1000003) * 1000003;
        long wait = this.nextRequestWaitMillis;
        return n ^ (int)(wait >>> 32 ^ wait);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BackendResponse{status=");
        int n = this.status;
        // Any code outside 1 to 3 prints as "null".
        stringBuilder.append(n != 1 ? (n != 2 ? (n != 3 ? "null" : "FATAL_ERROR") : "TRANSIENT_ERROR") : "OK");
        stringBuilder.append(", nextRequestWaitMillis=");
        stringBuilder.append(this.nextRequestWaitMillis);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
