/*
 * Marks a fragment that carries lifecycle callbacks for its activity.
 */
package unnamed;

public interface LifecycleHost {
}
