/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder g02.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class gj2 {
}
