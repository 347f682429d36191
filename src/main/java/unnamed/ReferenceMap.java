/*
 * Gives the key under which a value is stored.
 */
package unnamed;

public interface ReferenceMap {
    String keyOf(Object value);
}
