/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder qk1.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class c72 {
}
