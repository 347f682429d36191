/*
 * Thrown when a choice over a closed set of cases meets a value that none of them covers.
 */
package unnamed;

public final class c9 extends RuntimeException {
    public c9() {
        super();
    }
}
