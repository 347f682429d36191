/*
 * A named marker object that a queue field holds in place of a task (QueueMarkers.CLOSED).
 */
package unnamed;

public final class MarkerSymbol {
    public final String name;

    public MarkerSymbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + this.name + ">";
    }
}
