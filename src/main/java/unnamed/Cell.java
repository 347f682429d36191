/*
 * A slot of a GrowableSlotArray.
 */
package unnamed;

public interface Cell {
}
