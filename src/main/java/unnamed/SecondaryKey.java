/*
 * The second part of a dictionary cache key (compared with equals).
 */
package unnamed;

public interface SecondaryKey {
}
