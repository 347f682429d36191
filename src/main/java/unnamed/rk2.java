/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder sm1.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class rk2 {
}
