/*
 * Turns one value into another (ServiceRegistry hands a byte array on unchanged).
 */
package unnamed;

public interface Converter {
    Object apply(Object value);
}
