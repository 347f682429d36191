/*
 * The encoding of the events an event store keeps (an Encoding).
 */
package unnamed;

public final class StoreEncoding extends Encoding {
    public StoreEncoding(String name) {
        super(name);
    }
}
