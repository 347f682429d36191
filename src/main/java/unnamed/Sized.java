/*
 * Has a number of elements (for headers: name and value pairs).
 */
package unnamed;

public interface Sized {
    int getCount();
}
