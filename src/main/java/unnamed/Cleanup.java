/*
 * Marks the cleanup policy a translator reference is registered under.
 */
package unnamed;

public interface Cleanup {
}
