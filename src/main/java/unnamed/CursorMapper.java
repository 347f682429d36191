/*
 * Reads a database cursor into a value.
 */
package unnamed;

public interface CursorMapper {
    Object apply(Object cursor);
}
