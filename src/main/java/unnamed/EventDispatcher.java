/*
 * Declares no members of its own beyond those inherited from ValueEncoder.
 */
package unnamed;

public interface EventDispatcher extends ValueEncoder {
}
