/*
 * Common base of the abstract message types (BaseHandler, BaseSource, ExtendedBase,
 * ObservableBase, AbstractBaseMessage); it adds no members.
 */
package unnamed;

public abstract class BaseMessage {
}
