/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder b12.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class bk2 {
}
