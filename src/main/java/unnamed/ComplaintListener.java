/*
 * Receives a complaint about a translation from the overlay's reasons panel: apply(plate, reason)
 * with the plate (Entry) and the chosen reason key.
 */
package unnamed;

public interface ComplaintListener extends BinaryOperation {
}
