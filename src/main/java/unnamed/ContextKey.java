/*
 * The key that a context element is stored under in a ContextSet; keys are compared by identity
 * and equality.
 */
package unnamed;

public interface ContextKey {
}
