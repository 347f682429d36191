/*
 * The kind of a reported result, as a result entry records it.
 */
package unnamed;

public interface ResultType {
}
