/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder zo1.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class mb2 {
}
