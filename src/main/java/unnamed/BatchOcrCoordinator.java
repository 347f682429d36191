/*
 * A batch of plates read together whose primary plate is chosen once the batch is complete.
 */
package unnamed;

public interface BatchOcrCoordinator {
    void assignPrimaryPlate();
}
