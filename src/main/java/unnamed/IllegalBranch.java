/*
 * Thrown where a sealed set of outcomes meets a value of none of its kinds.
 */
package unnamed;

public final class IllegalBranch extends IllegalStateException {
    public IllegalBranch() {
        super("unexpected branch");
    }
}
