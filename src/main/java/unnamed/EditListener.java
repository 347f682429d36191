/*
 * Takes one value (a chosen option, a line of text) and handles it.
 */
package unnamed;

public interface EditListener {
    Object accept(Object value);
}
