/*
 * A unit of work run once; execute2 returns its result.
 */
package unnamed;

public interface Task {
    Object execute2();
}
