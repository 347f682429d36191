/*
 * Registration key: ServiceRegistry.registerEncoders pairs this class with its encoder ProtoEncoder53.INSTANCE; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class ProtoMessage53 {
}
