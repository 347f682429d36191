/*
 * A request for the vision library's event publisher: the name of the event queue.
 */
package unnamed;

public final class UploadRequest {
    public final String name;

    public UploadRequest(String name) {
        this.name = name;
    }
}
