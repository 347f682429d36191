/*
 * A provider of one registered component (of a set of components, for getSetProvider): get()
 * gives the component.
 */
package unnamed;

public interface SourceType extends Provider {
}
