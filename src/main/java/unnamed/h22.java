/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder ce1.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class h22 {
}
