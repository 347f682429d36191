/*
 * A type step of a schema (a message type with its argument).
 */
package unnamed;

public interface TypeDescriptor {
}
