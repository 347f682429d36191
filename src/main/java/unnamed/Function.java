/*
 * A function from one value to another.
 */
package unnamed;

public interface Function {
    Object apply(Object value);
}
