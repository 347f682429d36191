/*
 * A type argument of a schema step (a field tag or a projected step).
 */
package unnamed;

public interface TypeArgument {
}
