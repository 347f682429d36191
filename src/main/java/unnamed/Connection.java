/*
 * An HTTP/1.1 exchange over one connection: output is its writing side, state where the exchange
 * is (3 once a chunked request body has been written out).
 */
package unnamed;

public final class Connection {
    public final Input output;
    public int state;

    public Connection(Input output) {
        this.output = output;
    }
}
