/*
 * Registration key of ServiceRegistry.registerEncoders (with ProtoEncoder3), and the type of
 * SettingsMessage3's battery field; nothing reads a member of it.
 */
package unnamed;

public final class ProtoMessage3 {
}
