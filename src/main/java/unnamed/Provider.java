/*
 * Supplies a value on each get().
 */
package unnamed;

public interface Provider {
    Object get();
}
