/*
 * Declares an abstract subtype of DispatcherBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseService2 extends DispatcherBase {
}
