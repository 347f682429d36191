/*
 * The markers of an event loop queue: CLOSED once the loop takes no more tasks.
 */
package unnamed;

public final class QueueMarkers {
    public static final MarkerSymbol CLOSED = new MarkerSymbol("CLOSED_EMPTY");

    private QueueMarkers() {
    }
}
