/*
 * Registration key: TypedFactory.registerMappings pairs this class with its encoder MessageDetailsEncoder.INSTANCE; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class vb2 {
}
