/*
 * One entry of a ContextSet that is itself a one-entry set: it carries the key it is stored under.
 * AbstractContextElement implements it; DispatcherBase is stored under ModelTaskKind.TASK_ONE.
 */
package unnamed;

public interface ContextElement extends ContextSet {
    ContextKey getKey();
}
