/*
 * Turns a value into the form it is written in, for a named encoder.
 */
package unnamed;

public interface ValueTransformer {
}
