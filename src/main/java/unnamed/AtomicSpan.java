/*
 * A span that text deletion treats as one unit (an emoji drawn from the emoji font): deleting
 * into it deletes all of it.
 */
package unnamed;

public interface AtomicSpan {
}
