/*
 * Supplies a value (a list of items, or a click result) when invoked.
 */
package unnamed;

public interface ListSupplier {
    Object invoke();
}
