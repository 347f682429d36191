/*
 * The connection an API call runs on: client is the connected API client.
 */
package unnamed;

public final class ModelControl {
    public final ApiClient client;

    public ModelControl(ApiClient client) {
        this.client = client;
    }
}
