/*
 * Base of the lazily created shared holders (InstanceHolder).
 */
package unnamed;

public abstract class InstanceBase {
}
