/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder zu1.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class fg2 {
}
