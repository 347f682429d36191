/*
 * A key of the component registry: components are registered and looked up under this class.
 */
package unnamed;

public final class ServiceMarker {
}
