/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder i91.a; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class u21 {
}
