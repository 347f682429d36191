/*
 * Marks an event loop that can run tasks after a delay (EventLoopQueue).
 */
package unnamed;

public interface DelaySupport {
}
