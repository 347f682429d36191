/*
 * The component TypedFactory kind 8 builds; it needs no dependency from the container.
 */
package unnamed;

public final class BasicComponent {
}
