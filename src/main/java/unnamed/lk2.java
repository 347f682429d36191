/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder vi1.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class lk2 {
}
