/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder q71.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class v01 {
}
