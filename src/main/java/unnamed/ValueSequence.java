/*
 * A sequence of values read from an iterator (CollectionUtils3.asSequence), walked once.
 */
package unnamed;

public interface ValueSequence extends ErrorSequence {
}
