/*
 * The category of a reported result, as a result entry records it.
 */
package unnamed;

public interface ResultKind {
}
