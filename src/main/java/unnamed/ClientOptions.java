/*
 * Options of a Play services API client; b is the API name sent when connecting (may be null).
 */
package unnamed;

public final class ClientOptions {
    public final String b;

    public ClientOptions(String api) {
        this.b = api;
    }
}
