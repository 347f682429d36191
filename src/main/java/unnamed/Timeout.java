/*
 * The time limit of a source or sink; IoTimeout is the implementation.
 */
package unnamed;

public abstract class Timeout {
}
