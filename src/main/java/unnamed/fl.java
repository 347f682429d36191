/*
 * Marks a class whose methods react to lifecycle events (the methods carry @is with the event).
 */
package unnamed;

public interface fl {
}
